/*
 * Settings screen with a clap-count slider and a set of tappable rows. createBinding inflates
 * activity_setting and verifies that each required view exists. initData applies fullscreen flags.
 * setupAds here loads the stored clap count, resets values above 10, and puts the result on the
 * slider and its label. setupActions attaches click listeners to the rows and a ClapCountListener
 * to the slider, which then saves each new value. The count stored under number_of_claps through
 * ClapSettings is the state shared between this screen and that listener.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.setting;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import databinding.SettingBinding;
import app.settings.ClapSettings;
import app.ui.settings.SettingFeedbackClickListener;
import app.ui.settings.SettingNavClickListener;
import app.ui.settings.SettingShareClickListener;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import utils.ViewUtils;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields; its state lives in the binding and in ClapSettings.
 */
public final class SettingActivity extends BaseActivity {
    // Binds the layout's views and reports the first required view that is missing
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // missingId is set to each id just before its lookup, so after the first null the
        // exception names that view. For example, if all the image views exist but sb_number_clap
        // does not, the message names sb_number_clap. Twenty-two views are checked in this fixed
        // order.
        int missingId = R.id.iv_back;
        AppCompatImageButton ivBack = (AppCompatImageButton) ViewUtils.findChildViewById(R.id.iv_back, view);
        if (ivBack != null) {
            missingId = R.id.iv_language;
            // Views checked without a local variable only have to exist. Thirteen of them, the
            // image views, three labels, view_number_clap and view_premium, are not passed to
            // SettingBinding.
            if ((ImageView) ViewUtils.findChildViewById(R.id.iv_language, view) != null) {
                missingId = R.id.iv_number_clap;
                if ((ImageView) ViewUtils.findChildViewById(R.id.iv_number_clap, view) != null) {
                    missingId = R.id.iv_premium;
                    if ((ImageView) ViewUtils.findChildViewById(R.id.iv_premium, view) != null) {
                        missingId = R.id.iv_private;
                        if ((ImageView) ViewUtils.findChildViewById(R.id.iv_private, view) != null) {
                            missingId = R.id.iv_rate;
                            if ((ImageView) ViewUtils.findChildViewById(R.id.iv_rate, view) != null) {
                                missingId = R.id.iv_request;
                                if ((ImageView) ViewUtils.findChildViewById(R.id.iv_request, view) != null) {
                                    missingId = R.id.iv_share;
                                    if ((ImageView) ViewUtils.findChildViewById(R.id.iv_share, view) != null) {
                                        missingId = R.id.mImgActionStop;
                                        if ((ImageView) ViewUtils.findChildViewById(R.id.mImgActionStop, view) != null) {
                                            missingId = R.id.sb_number_clap;
                                            SeekBar sbNumberClap = (SeekBar) ViewUtils.findChildViewById(R.id.sb_number_clap, view);
                                            if (sbNumberClap != null) {
                                                missingId = R.id.tv_number_clap;
                                                // tvNumberClap is the label that setupAds and
                                                // ClapCountListener both write the count into.
                                                TextView tvNumberClap = (TextView) ViewUtils.findChildViewById(R.id.tv_number_clap, view);
                                                if (tvNumberClap != null) {
                                                    missingId = R.id.tv_premium;
                                                    if ((TextView) ViewUtils.findChildViewById(R.id.tv_premium, view) != null) {
                                                        missingId = R.id.tv_text_number_clap;
                                                        if ((TextView) ViewUtils.findChildViewById(R.id.tv_text_number_clap, view) != null) {
                                                            missingId = R.id.tv_title;
                                                            if ((TextView) ViewUtils.findChildViewById(R.id.tv_title, view) != null) {
                                                                missingId = R.id.view_action_stop;
                                                                ConstraintLayout viewActionStop = (ConstraintLayout) ViewUtils.findChildViewById(R.id.view_action_stop, view);
                                                                if (viewActionStop != null) {
                                                                    missingId = R.id.view_language;
                                                                    ConstraintLayout viewLanguage = (ConstraintLayout) ViewUtils.findChildViewById(R.id.view_language, view);
                                                                    if (viewLanguage != null) {
                                                                        missingId = R.id.view_number_clap;
                                                                        // view_number_clap and view_premium are required
                                                                        // here but get no listener in setupActions, since
                                                                        // the binding does not hold them.
                                                                        if ((ConstraintLayout) ViewUtils.findChildViewById(R.id.view_number_clap, view) != null) {
                                                                            missingId = R.id.view_premium;
                                                                            if ((ConstraintLayout) ViewUtils.findChildViewById(R.id.view_premium, view) != null) {
                                                                                missingId = R.id.view_private;
                                                                                ConstraintLayout viewPrivate = (ConstraintLayout) ViewUtils.findChildViewById(R.id.view_private, view);
                                                                                if (viewPrivate != null) {
                                                                                    missingId = R.id.view_rate;
                                                                                    ConstraintLayout viewRate = (ConstraintLayout) ViewUtils.findChildViewById(R.id.view_rate, view);
                                                                                    if (viewRate != null) {
                                                                                        missingId = R.id.view_request;
                                                                                        ConstraintLayout viewRequest = (ConstraintLayout) ViewUtils.findChildViewById(R.id.view_request, view);
                                                                                        if (viewRequest != null) {
                                                                                            missingId = R.id.view_share;
                                                                                            ConstraintLayout viewShare = (ConstraintLayout) ViewUtils.findChildViewById(R.id.view_share, view);
                                                                                            if (viewShare != null) {
                                                                                                // The binding keeps the root plus nine views: the
                                                                                                // back button, the slider, the count label and the
                                                                                                // six rows that setupActions wires.
                                                                                                return new SettingBinding((ConstraintLayout) view, ivBack,
                                                                                                        sbNumberClap, tvNumberClap, viewActionStop, viewLanguage,
                                                                                                        viewPrivate, viewRate, viewRequest, viewShare);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the id into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        // Only applies fullscreen flags; all other setup happens in setupAds and setupActions.
        setFullscreenFlags(this, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final void setupAds() {
        // Reads the stored count, passing 3 along with the key; a null result skips the reset
        // check below.
        Integer saved = ClapSettings.getInt(3, "number_of_claps");
        // Stored values above 10 are replaced through setClapCount(3). For example, 12 becomes 3,
        // while 10 or anything lower is kept as is.
        if (saved != null && saved > 10) {
            ClapSettings.setClapCount(3);
        }
        // Read again so the label and slider show the value after any reset, not the one read
        // before it.
        Integer currentClap = ClapSettings.getInt(3, "number_of_claps");
        ((SettingBinding) getBinding()).sbNumberClap.setMin(3);
        // With no stored value, the label and slider keep their layout values. Because the minimum
        // was just set to 3, setProgress keeps the bar between 3 and the layout's maximum.
        if (currentClap != null) {
            ((SettingBinding) getBinding()).tvNumberClap.setText(String.valueOf(currentClap));
            ((SettingBinding) getBinding()).sbNumberClap.setProgress(currentClap);
        }
    }

    @Override
    public final void setupActions() {
        SettingBinding binding = (SettingBinding) getBinding();
        // Three listener classes each serve several views, with instances differing only in the
        // int passed. Each of the six rows and the back button gets its own instance.
        binding.ivBack.setOnClickListener(new SettingNavClickListener(this, 0));
        binding.viewLanguage.setOnClickListener(new SettingShareClickListener(this, 0));
        binding.viewActionStop.setOnClickListener(new SettingFeedbackClickListener(this, 0));
        binding.viewRate.setOnClickListener(new SettingNavClickListener(this, 1));
        binding.viewShare.setOnClickListener(new SettingShareClickListener(this, 1));
        binding.viewRequest.setOnClickListener(new SettingFeedbackClickListener(this, 1));
        binding.viewPrivate.setOnClickListener(new SettingNavClickListener(this, 2));
        // Attached last, so from here on every progress change, including later setProgress calls,
        // is saved by ClapCountListener and echoed in tvNumberClap.
        binding.sbNumberClap.setOnSeekBarChangeListener(new ClapCountListener(binding));
    }
}
