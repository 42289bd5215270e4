package app.home;

import runtime.Lambda;

import callbacks.functions.Producer;
import collections.ListUtils;
import random.RandomSource;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;

/**
 * The list is read on every call rather than at construction, so each call draws from the current
 * sounds and may differ.
 */
public final class SelectedSoundProvider extends Lambda implements Producer {
    public final Home2Activity activity;

    public SelectedSoundProvider(Home2Activity home2Activity) {
        super(0);
        this.activity = home2Activity;
    }

    // Picks a random sound from the activity's list.
    @Override
    public final Object produce() {
        return ListUtils.random(this.activity.sounds, RandomSource.DEFAULT);
    }
}
