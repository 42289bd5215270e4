/*
 * Wraps a Home2Activity as a zero-argument Kotlin function. Each invoke calls that activity's
 * showActiveState and returns Unit, so any code that takes a Function0 can trigger the switch to
 * the active look.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.home;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ActiveStateRefresher extends Lambda implements Function0 {
    public final Home2Activity activity;

    public ActiveStateRefresher(Home2Activity activity) {
        super(0);
        this.activity = activity;
    }


    @Override
    public final Object invoke() {
        activity.showActiveState();
        return Unit.INSTANCE;
    }

}
