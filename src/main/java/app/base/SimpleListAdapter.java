/*
 * Base RecyclerView adapter over BaseViewHolder, with a callback type that takes an item index.
 */
package app.base;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public interface IndexCallback {
        void accept(int index);
    }
}
