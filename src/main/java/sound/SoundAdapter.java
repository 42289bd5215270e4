/*
 * A thin subclass that only wires in the list, the host activity and the tap listener. All binding
 * comes from the base adapter.
 */
package sound;

import android.app.Activity;

import java.util.ArrayList;

/** The sound grid of SoundActivity and SoundListActivity; a tap goes to the click listener. */
public final class SoundAdapter extends app.adapter.SoundAdapter {
    public final Activity activity;

    public SoundAdapter(ArrayList list, Activity activity, SoundClickListener clickListener) {
        this.activity = activity;
        this.listener = clickListener;
        setItems(list);
    }
}
