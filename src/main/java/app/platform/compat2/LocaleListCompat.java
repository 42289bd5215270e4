/*
 * Wraps a platform LocaleList in a small value type whose equality, hashing and text are all
 * delegated to impl. forLanguageTags parses a comma-separated tag string into a new wrapped list,
 * and returns the shared EMPTY instance for null or empty input. LocaleHelper compares locales,
 * and LocaleListApi forwards to the platform LocaleList.
 */
package app.platform.compat2;

import android.os.LocaleList;

import android.icu.util.ULocale;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;
    public final LocaleListSource impl;

    public static final class LocaleHelper {
        /**
         * en-XA and ar-XB are Android's pseudo-locales.
         */
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale forLanguageTag(String str) {
            return Locale.forLanguageTag(str);
        }

        /**
         * Equal locales match at once. Otherwise the languages must agree and neither side may be
         * a pseudo-locale, and then the likely script decides, or the country when there is no
         * script.
         */
        public static boolean isEquivalentLocale(Locale locale, Locale locale2) {
            if (locale.equals(locale2)) {
                return true;
            }
            if (!locale.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            // Pseudo-locales are only equivalent to themselves
            boolean z = false;
            for (Locale locale3 : PSEUDO_LOCALES) {
                if (locale3.equals(locale)) {
                    z = true;
                }
            }
            if (z) {
                return false;
            }
            Locale[] localeArr = PSEUDO_LOCALES;
            int length = localeArr.length;
            int i = 0;
            while (i < length) {
                // z is already false here, so a pseudo-locale in locale2 always ends in false.
                if (!localeArr[i].equals(locale2)) {
                    i++;
                } else if (z) {
                    return true;
                } else {
                    return false;
                }
            }
            // Likely subtags fill in the usual script: en-US and en-GB both expand to Latin script
            // and so count as equivalent.
            String script = ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
            if (script.isEmpty()) {
                String country = locale.getCountry();
                // With no script, an empty country on locale acts as a wildcard; otherwise the
                // countries must match.
                if (!country.isEmpty() && !country.equals(locale2.getCountry())) {
                    return false;
                }
                return true;
            }
            return script.equals(ULocale.addLikelySubtags(ULocale.forLocale(locale2)).getScript());
        }
    }

    public static final class LocaleListApi {
        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }

        public static LocaleList createLocaleList(Locale... localeArr) {
            return new LocaleList(localeArr);
        }
    }

    public LocaleListCompat(PlatformLocaleList platformLocaleList) {
        this.impl = platformLocaleList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LocaleListCompat)) {
            return false;
        }
        return this.impl.equals(((LocaleListCompat) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }

    static {
        // Built once at class load from a zero-length list, so every empty request shares this
        // instance.
        LocaleList localeList = LocaleListApi.createLocaleList(new Locale[0]);
        EMPTY = new LocaleListCompat(new PlatformLocaleList(localeList));
    }

    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty parts, so "en,fr," yields three entries. Each part
        // goes to Locale.forLanguageTag unchanged, with no trimming of spaces.
        String[] strArr = str.split(",", -1);
        Locale[] localeArr = new Locale[strArr.length];
        int length = strArr.length;
        int i = 0;
        int i2 = 0;
        while (i2 < length) {
            Locale forLanguageTag = LocaleHelper.forLanguageTag(strArr[i2]);
            i2++;
            localeArr[i] = forLanguageTag;
            i++;
        }
        return new LocaleListCompat(new PlatformLocaleList(LocaleListApi.createLocaleList(localeArr)));
    }
}
