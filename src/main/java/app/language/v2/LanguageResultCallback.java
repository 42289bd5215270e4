/*
 * Receives the language load result for LanguageActivityV2, swaps it into the activity's languages
 * list that LanguageSelectListener later marks, and redraws recyclerView.
 */
package app.language.v2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageActivityV2;

/** Puts the loaded languages into the activity's list and redraws it; the other events do nothing. */
public final class LanguageResultCallback implements callback.LanguageResultListener {
    public final LanguageActivityV2 activity;

    public LanguageResultCallback(LanguageActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onLanguagesLoaded(List languages) {
        // The list object is kept and only its contents are replaced, so holders of it see the new
        // items. Selection flags come from the loaded items, and an empty result leaves an empty
        // list.
        activity.languages.clear();
        activity.languages.addAll(languages);
        RecyclerView list = activity.recyclerView;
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
