/*
 * Keeps the receiver, its filter and two callback targets in one object. listener and callback are
 * nullable and can be swapped at any time, and each event is skipped for a target that is null.
 * The inner VolumeReceiver reads both fields on every broadcast, so it always sees the current
 * targets.
 */
package volume

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import sound.SoundListener

/**
 * Holds the screen receiver that the service and the sound detail screen register with filter.
 * The power button turning the screen off is reported to listener as onPowerPressed, and to
 * callback as onSoundStopped.
 */
class VolumeReceiverManager(context: Context) {
    val context: Context? = context
    var listener: VolumeCallback? = null
    var callback: SoundListener? = null
    var receiver: BroadcastReceiver? = null
    /**
     * SCREEN_ON and SCREEN_OFF reach only receivers registered at runtime, which is why this
     * filter is kept for registration in code.
     */
    val filter = IntentFilter().apply {
        addAction(Intent.ACTION_SCREEN_ON)
        addAction(Intent.ACTION_SCREEN_OFF)
        addAction(Intent.ACTION_USER_PRESENT)
    }

    inner class VolumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SCREEN_ON -> listener?.onScreenOn()
                // Every screen-off, including a timeout, counts as a power press. listener gets
                // onScreenOff before onPowerPressed, and callback is told last.
                Intent.ACTION_SCREEN_OFF -> {
                    listener?.onScreenOff()
                    listener?.onPowerPressed()
                    callback?.onSoundStopped()
                }
                Intent.ACTION_USER_PRESENT -> listener?.onUnlock()
            }
        }
    }
}
