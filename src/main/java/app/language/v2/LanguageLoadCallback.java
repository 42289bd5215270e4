/*
 * Receives the language load result for LanguageHomeV2Activity, swaps it into the activity's
 * languages list that LanguageHomeSelectListener later marks, and redraws the list.
 */
package app.language.v2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageHomeV2Activity;

/** Puts the loaded languages into the activity's list and redraws it; the other events do nothing. */
public final class LanguageLoadCallback implements callback.LanguageResultListener {
    public final LanguageHomeV2Activity activity;

    public LanguageLoadCallback(LanguageHomeV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLanguagesLoaded(List languages) {
        // The same list object is emptied and refilled, so anything holding activity.languages
        // sees the new items. A null argument throws after the old items are already gone.
        activity.languages.clear();
        activity.languages.addAll(languages);
        RecyclerView list = activity.languageList;
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final void onLoadCancelled() {
    }

    @Override
    public final void onLoadStarted() {
    }
}
