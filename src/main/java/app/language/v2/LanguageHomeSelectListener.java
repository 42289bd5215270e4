/*
 * Turns a tapped row index into a single selection in LanguageHomeV2Activity's languages list,
 * which LanguageLoadCallback fills, and then asks the list's adapter to redraw.
 */
package app.language.v2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.SimpleListAdapter;
import model.LanguageItem;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageHomeV2Activity;

/** A row tap: selects only the tapped language and redraws the list. */
public final class LanguageHomeSelectListener implements SimpleListAdapter.IndexCallback {
    public final LanguageHomeV2Activity activity;

    public LanguageHomeSelectListener(LanguageHomeV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(int index) {
        List languages = activity.languages;
        // Every item is written, so an earlier pick is cleared. Index 2 of four items gives false,
        // false, true, false, and an index outside 0 to size-1 leaves none selected. Each element
        // must be a LanguageItem or the cast throws.
        for (int i = 0; i < languages.size(); i++) {
            ((LanguageItem) languages.get(i)).selected = i == index;
        }
        // The flags change even when the list or its adapter is not set yet; only the redraw is
        // skipped then.
        RecyclerView list = activity.languageList;
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }
}
