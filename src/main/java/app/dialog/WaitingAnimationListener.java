/*
 * Animator listener whose four callbacks are all empty, so attaching it changes nothing about an
 * animation.
 */
package app.dialog;

import android.animation.Animator;

public final class WaitingAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
