/*
 * Handles taps on the first-run sound grid. It walks the activity's sound list and clears or sets
 * each selection flag, redraws the whole adapter, then saves two settings.
 */
package app.adapter;

import app.binding.FirstSoundBinding;
import app.settings.ClapSettings;
import callbacks.functions.UnaryFunction;
import kotlin.Unit;
import model.SoundItem;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound_first.FirstSoundActivity;

/** First-run pick: marks the tapped sound as the only selected one and stores it as the chosen sound. */
public final class SoundSelectListener implements UnaryFunction<SoundItem, Unit> {
    public final FirstSoundBinding binding;
    public final FirstSoundActivity activity;

    public SoundSelectListener(FirstSoundBinding binding, FirstSoundActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Unit transform(SoundItem item) {
        // Compared by identity: only the exact tapped object becomes selected. If item is not in
        // activity.sounds, every sound ends up unselected.
        for (Object sound : activity.sounds) {
            ((SoundItem) sound).selected = sound == item;
        }
        // A full redraw is needed because the previously selected cell, wherever it is, must lose
        // its border.
        activity.getAdapter().notifyDataSetChanged();
        // Stored as SoundDetailActivity stores an applied sound.
        ClapSettings.setString("sound_name", String.valueOf(item.soundResId));
        // sound_name holds the resource id as decimal text (an id of 42 is stored as "42"), while
        // sound_selected holds the display name.
        ClapSettings.setString("sound_selected", item.name);
        return Unit.INSTANCE;
    }
}
