/*
 * Feeds loaded languages into LanguageHomeActivity's list, with the same steps
 * LanguageResultHandler takes for LanguageActivity.
 */
package language;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageHomeActivity;

/** Puts the loaded languages into the activity's list and redraws it; the other events do nothing. */
public final class LanguageResultListener implements callback.TaskCallback {
    public final LanguageHomeActivity activity;

    public LanguageResultListener(LanguageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLanguagesLoaded(List languages) {
        // Contents are replaced in place rather than swapping in a new list, so references to
        // activity.languages stay valid. The redraw is skipped when the list view or its adapter
        // is null.
        activity.languages.clear();
        activity.languages.addAll(languages);
        RecyclerView list = activity.recyclerView;
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * A failed load leaves the previous languages shown.
     */
    @Override
    public final void onLoadFailed() {
    }
}
