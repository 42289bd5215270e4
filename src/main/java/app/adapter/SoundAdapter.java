/*
 * Builds each grid cell in code (a vertical LinearLayout holding an icon and a label) instead of
 * inflating a layout. setItems replaces the whole list and redraws every cell. Binding reads each
 * SoundItem's icon, name and selected flag and attaches a tap handler that passes that item to
 * listener. Selection lives in the items themselves, so code that changes selected must notify the
 * adapter afterwards, as the first-run SoundSelectListener does.
 */
package app.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import callbacks.functions.UnaryFunction;
import model.SoundItem;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

/**
 * Grid of sounds: icon and name per cell, a border on the selected one. A tap hands the sound to
 * listener.
 */
public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.SoundViewHolder> {
    /**
     * May be null; taps are then ignored. The value returned by transform is discarded.
     */
    public UnaryFunction listener;
    /**
     * Raw list: every element must be a SoundItem, or onBindViewHolder throws ClassCastException.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Copies the references, so later adds or removes on the caller's list do not show until
     * setItems is called again. Changes to fields of the shared items do show after a notify.
     */
    public final void setItems(ArrayList list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public SoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // density converts dp to pixels, and the casts truncate. At density 2.0 the padding is 16
        // px, each margin 8 px and the icon 112 px. At 1.5 they are 12, 6 and 84 px.
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (8 * density);
        cell.setPadding(padding, padding, padding, padding);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        cell.setLayoutParams(params);
        ImageView icon = new ImageView(parent.getContext());
        int size = (int) (56 * density);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        return new SoundViewHolder(cell, icon, name);
    }

    @Override
    public void onBindViewHolder(SoundViewHolder holder, int position) {
        final SoundItem item = (SoundItem) items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.name.setText(item.name);
        // A null selected counts as unselected, so the cell gets the plain background.
        holder.itemView.setBackgroundResource(Boolean.TRUE.equals(item.selected)
                ? R.drawable.bg_border_radius_20 : R.drawable.bg_radius_20);
        // A new handler is set on every bind, so a recycled cell always reports the item it now
        // shows. listener is read at tap time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.transform(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class SoundViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public SoundViewHolder(View itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
