/*
 * Stores the chosen language in the shared settings file. It also builds a Context whose
 * configuration uses that language's locale, and makes that locale the JVM default.
 */
package app.settings;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.datastore.preferences.protobuf.SharedPrefsProvider;

import java.util.Locale;

public final class LocaleUtils {
    public static void setLanguage(Context context, String language) {
        // Uses the shared settings field, opening the "clap_setting" file when nothing is loaded
        // yet, as ClapSettings does.
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences preferences = ClapSettings.preferences;
        SharedPreferences.Editor editor = preferences != null ? preferences.edit() : null;
        if (editor != null) {
            editor.putString("language", language);
        }
        if (editor != null) {
            editor.apply();
        }
        // The Context returned here is dropped. Callers that need localized resources must call
        // createLocaleContext themselves and use its result.
        createLocaleContext(context, language);
    }

    @TargetApi(24)
    public static Context createLocaleContext(Context context, String language) {
        // The locale is built from the language alone, with no country or variant.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // Layout direction follows the locale, so right-to-left languages mirror layouts in the
        // new context.
        configuration.setLayoutDirection(locale);
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        return createConfigurationContext;
    }
}
