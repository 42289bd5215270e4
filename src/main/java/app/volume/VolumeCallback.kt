/*
 * vararg lets each call carry any number of volumes, even none.
 */
package app.volume

/** Told the current volume(s) each time VolumeObserver sees a settings change. */
interface VolumeCallback {
    fun onVolumeChanged(vararg values: Int)
}
