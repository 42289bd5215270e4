/*
 * Implementers get four callbacks with no arguments. onSoundStopped also arrives whenever the
 * screen turns off.
 */
package sound;

/** Playback events of the sound detail screen, delivered through VolumeReceiverManager.callback. */
public interface SoundListener {
    void onSoundStarted();

    void onSoundPaused();

    void onSoundStopped();

    void onTimerFinished();
}
