package sound;

import java.util.ArrayList;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound.SoundListActivity;

/** The sound grid of SoundListActivity; the selected sound has a border, a tap goes to the click listener. */
public final class SoundListAdapter extends app.adapter.SoundAdapter {
    public final SoundListActivity activity;

    public SoundListAdapter(ArrayList list, SoundListActivity activity, SoundListClickListener clickListener) {
        this.activity = activity;
        this.listener = clickListener;
        setItems(list);
    }
}
