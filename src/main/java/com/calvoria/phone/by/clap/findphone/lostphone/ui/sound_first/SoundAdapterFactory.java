/*
 * Zero-argument Kotlin function that creates a SoundAdapter; FirstSoundActivity uses its shared
 * instance as its lazy initializer.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.sound_first;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.adapter.SoundAdapter;

public final class SoundAdapterFactory extends Lambda implements Function0 {

    public static final SoundAdapterFactory instance = new SoundAdapterFactory();

    public SoundAdapterFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns a new adapter on each call; the Lazy makes only one call.
        return new SoundAdapter();
    }
}
