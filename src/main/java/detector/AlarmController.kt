/*
 * Implementations run on the main thread, where SoundDetector posts each call.
 */
package detector

/** What SoundDetector calls once the set number of claps has been heard. */
interface AlarmController {
    fun startAlarm()
}
