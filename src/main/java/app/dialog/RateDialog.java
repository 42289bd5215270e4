/*
 * Shows a star-rating dialog that updates its title, tip and rate button as the user picks stars.
 * onCreate sets up a full-screen cancelable window, starts the rate button unselected and gray,
 * and shows the star-zero title. It also wires the rating bar to ratingListener and the two
 * buttons to click listeners that receive this dialog. showRating maps a star count to the
 * matching entries of TITLES and TIPS.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.RatingBar;

import java.util.Arrays;
import java.util.Locale;

import app.base.DispatchListener;

public final class RateDialog extends Dialog {

    public ImageView emojiView;
    public ImageView shiningView;
    public RatingBar ratingBar;
    public AppCompatTextView rateButton;
    public AppCompatTextView resultTitle;
    public AppCompatTextView resultTip;
    public RelativeLayout suggestLayout;
    public RelativeLayout cancelLayout;

    public RateDialog(Context context) {
        super(context, R.style.BottomSheetSetting);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_rate);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCancelable(true);
        }
        emojiView = findViewById(R.id.mImgEmoji);
        shiningView = findViewById(R.id.mImgShinning);
        ratingBar = findViewById(R.id.mRatingBar);
        rateButton = findViewById(R.id.mButtonRate);
        resultTitle = findViewById(R.id.mTvResultTitle);
        resultTip = findViewById(R.id.mTvResultTip);
        suggestLayout = findViewById(R.id.mViewRateSuggest);
        cancelLayout = findViewById(R.id.mViewCancel);
        if (rateButton != null) {
            // The button stays unselected and gray until showRating receives at least one star.
            rateButton.setSelected(false);
        }
        if (rateButton != null) {
            TextView textView = rateButton;
            Context context = getContext();
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
        }
        TextView mTvHand = findViewById(R.id.mTvHand);
        // Joins the suggestion text and a smiley with one space; the copied array has the same two
        // elements.
        String format = String.format(Locale.getDefault(), "%s %s", Arrays.copyOf(new Object[]{getContext().getString(R.string.string_review_suggest), ":)"}, 2));
        // mTvHand is not checked for null, so the layout must contain this id or onCreate throws.
        mTvHand.setText(format);
        Context context2 = getContext();
        mTvHand.setTextColor(ContextCompat.getColor(context2, R.color.color_yellow_handler));
        if (resultTitle != null) {
            // Only the title is preset; the tip stays as the layout defines it until showRating
            // runs.
            resultTitle.setText(getContext().getString(R.string.string_review_case_0_title));
        }
        if (cancelLayout != null) {
            cancelLayout.setOnClickListener(new DismissClickListener(this, 1));
        }
        if (ratingBar != null) {
            ratingBar.setOnRatingChangedListener(ratingListener);
        }
        if (rateButton != null) {
            rateButton.setOnClickListener(new MultiClickListener(1, this));
        }
    }

    /**
     * Field initializers run during construction, so this listener exists before onCreate passes
     * it to the rating bar.
     */
    public final DispatchListener ratingListener =
            new DispatchListener(1, this);

    /**
     * Indexed by star count from 0 to 5, so both arrays need six entries in this order.
     */
    private static final int[] TITLES = {R.string.string_review_case_0_title, R.string.string_review_case_1_title,
            R.string.string_review_case_2_title, R.string.string_review_case_3_title,
            R.string.string_review_case_4_title, R.string.string_review_case_5_title};
    private static final int[] TIPS = {R.string.string_review_case_0_tip, R.string.string_review_case_1_tip,
            R.string.string_review_case_2_tip, R.string.string_review_case_3_tip,
            R.string.string_review_case_4_tip, R.string.string_review_case_5_tip};

    /** Shows the texts for the chosen star count and enables the rate button once a star is set. */
    public void showRating(float rating) {
        // Truncates, then clamps to 0..5: 3.7 gives 3, 0.9 gives 0 and leaves the button gray, 7
        // gives 5, a negative value gives 0, and NaN casts to 0.
        int stars = Math.max(0, Math.min(5, (int) rating));
        if (resultTitle != null) {
            resultTitle.setText(TITLES[stars]);
        }
        if (resultTip != null) {
            resultTip.setText(TIPS[stars]);
        }
        if (rateButton != null) {
            // Selected state and color change together, so the button looks active only from one
            // star up.
            rateButton.setSelected(stars > 0);
            rateButton.setTextColor(ContextCompat.getColor(getContext(), stars > 0 ? R.color.colorPrimary : R.color.color_gray));
        }
    }
}
