/*
 * Implementers get one call per event. On screen off they get onScreenOff and then onPowerPressed.
 */
package volume

/** Screen and power-button events reported by VolumeReceiverManager. */
interface VolumeCallback {
    fun onScreenOn()
    fun onScreenOff()
    fun onUnlock()
    fun onPowerPressed()
}
