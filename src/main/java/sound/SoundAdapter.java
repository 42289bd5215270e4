package sound;

import java.util.ArrayList;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound.SoundActivity;

/** The sound grid of SoundActivity; a tap goes to the click listener. */
public final class SoundAdapter extends app.adapter.SoundAdapter {
    public final SoundActivity activity;

    public SoundAdapter(ArrayList list, SoundActivity activity, SoundClickListener clickListener) {
        this.activity = activity;
        this.listener = clickListener;
        setItems(list);
    }
}
