/*
 * The LanguageActivity counterpart of LanguageClickListener: each tap rewrites every item's
 * selected flag, so at most one stays true.
 */
package language;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.SimpleListAdapter;
import model.LanguageItem;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageActivity;

/** A row tap: selects only the tapped language and redraws the list. */
public final class LanguageSelectListener implements SimpleListAdapter.IndexCallback {
    public final LanguageActivity activity;

    public LanguageSelectListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(int index) {
        List languages = activity.languages;
        // Example: tapping index 0 of three items sets true, false, false, while an out-of-range
        // index such as -1 leaves none selected.
        for (int i = 0; i < languages.size(); i++) {
            ((LanguageItem) languages.get(i)).selected = i == index;
        }
        // The flags change even when the list view or adapter is missing; only the redraw is
        // skipped.
        RecyclerView list = activity.recyclerView;
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }
}
