/*
 * The sound adapter's tap callback. Each tap starts a new detail activity from the host activity
 * and returns Unit.
 */
package sound;

import android.app.Activity;
import android.content.Intent;

import callbacks.functions.UnaryFunction;
import kotlin.Unit;
import model.SoundItem;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.detail.SoundDetailActivity;

/** A tapped sound opens its detail screen, which reads it from the "sound_detail" extra. */
public final class SoundClickListener implements UnaryFunction<SoundItem, Unit> {
    public final Activity activity;

    public SoundClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit transform(SoundItem item) {
        Intent intent = new Intent(activity, SoundDetailActivity.class);
        // SoundItem is Parcelable, which is what lets it go in as an Intent extra.
        intent.putExtra("sound_detail", item);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
