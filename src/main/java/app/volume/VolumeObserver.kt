/*
 * Reads the current music stream volume on each content change and passes it to the callback as a
 * one-element vararg. The supplied handler sets the thread that onChange runs on.
 */
package app.volume

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

class VolumeObserver(
    context: Context,
    handler: Handler,
    listener: VolumeCallback
) :
    ContentObserver(handler) {
    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val callback: VolumeCallback = listener

    override fun onChange(selfChange: Boolean) {
        val volumes = intArrayOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        callback.onVolumeChanged(*volumes)
    }

    /**
     * Changes that this observer triggers itself are not delivered to it.
     */
    override fun deliverSelfNotifications(): Boolean {
        return false
    }
}
