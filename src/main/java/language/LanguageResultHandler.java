/*
 * Feeds the results of a language load into LanguageActivity's list.
 */
package language;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageActivity;

/** Puts the loaded languages into the activity's list and redraws it; the other events do nothing. */
public final class LanguageResultHandler implements listener.LanguageResultListener {
    public final LanguageActivity activity;

    public LanguageResultHandler(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLanguagesLoaded(List languages) {
        // clear then addAll replaces the contents of the existing list in place, so whatever
        // already holds activity.languages sees the new items. With no list view or adapter, the
        // data still changes and only the redraw is skipped.
        activity.languages.clear();
        activity.languages.addAll(languages);
        RecyclerView list = activity.recyclerView;
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * A cancelled load leaves the current list as it was.
     */
    @Override
    public final void onCancelled() {
    }
}
