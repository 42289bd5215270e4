/*
 * Supplies a sound chosen at random from the activity's sounds list each time produce is called,
 * so repeated calls may return the same item.
 */
package app.home;

import kotlin.jvm.internal.Lambda;

import callbacks.functions.Producer;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;

public final class DefaultSelectedSoundProvider extends Lambda implements Producer {
    public final Home2Activity activity;

    public DefaultSelectedSoundProvider(Home2Activity home2Activity) {
        super(0);
        this.activity = home2Activity;
    }

    // Picks a random sound from the activity's list.
    @Override
    public final Object produce() {
        // The list is read at call time, and an empty list makes Kotlin's random throw
        // NoSuchElementException.
        return CollectionsKt.random(this.activity.sounds, Random.Default);
    }
}
