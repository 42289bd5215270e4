/*
 * Supplies the fixed catalogue of fourteen alarm sounds as SoundItem entries, and keeps a static
 * gradient array that one screen stores and others can read.
 */
package data;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import java.util.ArrayList;

import model.SoundItem;

/** The built-in alarm sounds, and the gradients the stop screen hands over. */
public final class SoundRepository {
    /**
     * Null until setGradients is first called; because it is static, one value is shared across
     * the whole process.
     */
    public static Integer[] gradients;

    /** A fresh list on each call, so callers may mark or remove entries. */
    public static ArrayList<SoundItem> getSounds() {
        // Entry order is list order, so index 0 is Cat meowing and index 13 is Hocky horn; each
        // item gets a label, two raw resource ids and a false flag.
        ArrayList<SoundItem> sounds = new ArrayList<>();
        sounds.add(new SoundItem("Cat meowing", R.raw.cat_meowing_sound, R.raw.cat_meowing, false));
        sounds.add(new SoundItem("Dog braking", R.raw.dog_barking, R.raw.dog, false));
        sounds.add(new SoundItem("Hey stay here", R.raw.hey_stay_here_sound, R.raw.hey_stay_here, false));
        sounds.add(new SoundItem("Whistle", R.raw.whistle_sound, R.raw.whistle, false));
        sounds.add(new SoundItem("Police car", R.raw.police_car, R.raw.police_car_anim, false));
        sounds.add(new SoundItem("Cruise ship", R.raw.cruise_ship, R.raw.cruise_ship_anim, false));
        sounds.add(new SoundItem("Car honk", R.raw.car_honk_sound, R.raw.car_honk, false));
        sounds.add(new SoundItem("Door bell", R.raw.doorbell, R.raw.door_bell, false));
        sounds.add(new SoundItem("Hello", R.raw.hello_sound, R.raw.hello_anim, false));
        sounds.add(new SoundItem("Wake up", R.raw.wake_up, R.raw.wake_up_anim, false));
        sounds.add(new SoundItem("Party horn", R.raw.party_horn_sound, R.raw.party_horn, false));
        sounds.add(new SoundItem("Cavalry", R.raw.cavalry_sound, R.raw.cavalry, false));
        sounds.add(new SoundItem("Policy whistle", R.raw.police_whistle_sound, R.raw.police_whistle, false));
        sounds.add(new SoundItem("Hocky horn", R.raw.hocky_horn, R.raw.hocky_horn_anim, false));
        return sounds;
    }

    public static void setGradients(Integer[] gradients) {
        // The array reference is stored as is, not copied, so later writes to the caller's array
        // show through here.
        SoundRepository.gradients = gradients;
    }
}
