/*
 * A mutable sound record that can travel in an Intent as a Parcelable, as SoundClickListener sends
 * it. writeToParcel and the private Parcel constructor must handle the same four values in the
 * same order, or every field after the first mismatch is read wrongly.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/** A built-in alarm sound: name, raw sound, picture, and whether it is the chosen one. */
public final class SoundItem implements Parcelable {
    public String name;
    public int soundResId;
    public int iconRes;
    public Boolean selected;

    public SoundItem(String name, int soundResId, int iconRes, Boolean selected) {
        this.name = name;
        this.soundResId = soundResId;
        this.iconRes = iconRes;
        this.selected = selected;
    }

    private SoundItem(Parcel in) {
        name = in.readString();
        soundResId = in.readInt();
        iconRes = in.readInt();
        // A null selected was written as 0, so it comes back as false and never as null.
        selected = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(soundResId);
        dest.writeInt(iconRes);
        // Comparing with TRUE.equals keeps a null selected from being unboxed, and stores null as
        // 0.
        dest.writeInt(Boolean.TRUE.equals(selected) ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild items and arrays from a Parcel.
     */
    public static final Creator<SoundItem> CREATOR = new Creator<SoundItem>() {
        @Override
        public SoundItem createFromParcel(Parcel in) {
            return new SoundItem(in);
        }

        @Override
        public SoundItem[] newArray(int size) {
            return new SoundItem[size];
        }
    };
}
