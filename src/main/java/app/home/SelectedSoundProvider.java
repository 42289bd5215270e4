/*
 * Produces one random entry from the activity's sounds list on each call, so repeated calls may
 * return the same sound.
 */
package app.home;

import kotlin.jvm.internal.Lambda;

import callbacks.functions.Producer;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;

public final class SelectedSoundProvider extends Lambda implements Producer {
    public final Home2Activity activity;

    public SelectedSoundProvider(Home2Activity home2Activity) {
        super(0);
        this.activity = home2Activity;
    }

    // Picks a random sound from the activity's list.
    @Override
    public final Object produce() {
        // The list is read on every call, so later changes to it are picked up. An empty list
        // makes random throw NoSuchElementException.
        return CollectionsKt.random(this.activity.sounds, Random.Default);
    }
}
