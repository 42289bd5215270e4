/*
 * Picks anew on every invoke and returns null when the activity's sound list is empty.
 */
package home

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity
import model.SoundItem

/** A random sound of Home1's list, for the chips when no sound is chosen. */
class DefaultSoundProducer(private val activity: Home1Activity) : () -> SoundItem? {
    override fun invoke(): SoundItem? = activity.sounds.randomOrNull()
}
