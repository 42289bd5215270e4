/*
 * Builds and runs a settings screen as a dialog fragment. It checks every required child view
 * while building its binding, restores a stored clap count into a seek bar limited to 2 through
 * 10, and wires the row taps to the three Fragment*ClickListener classes by index. It may also
 * place a native ad in a container and start loading it, depending on remote config. The count is
 * stored in shared preferences under number_of_claps: it is read through ClapSettings and written
 * directly by the seek bar listener. The nativeAds field links the ad setup in onViewReady to its
 * release in onDestroy.
 */
package app.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.base.BaseDialogFragment;
import app.databinding.FragmentSettingBinding;
import app.settings.ClapSettings;
import utils.ViewUtils;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SettingsFragment extends BaseDialogFragment {
    /**
     * The ad view found inside nativeAdContainer by onViewReady. It stays null until then, and
     * also when the remote flag is off or the lookup finds nothing. onDestroy destroys it when
     * set.
     */
    public NativeAdsMod nativeAds;
    /**
     * Cached from the binding in setupViews. onViewReady empties it and adds the chosen native ad
     * layout.
     */
    public FrameLayout nativeAdContainer;

    @Override
    public final void onDestroy() {
        // The ad is released before the superclass teardown runs. If no ad was ever set up, only
        // super.onDestroy runs.
        NativeAdsMod nativeAdsMod = this.nativeAds;
        if (nativeAdsMod != null) {
            nativeAdsMod.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with no parent and not attached. The root is later cast to ConstraintLayout, so
        // the layout's root element must be one.
        View view = getLayoutInflater().inflate(R.layout.fragment_settting, null, false);
        // Each required child is looked up in turn; the first one missing is reported below
        int id = R.id.mImgAdvanceSetting;
        // Each check sets id before looking the view up, so when a lookup fails, id names the view
        // that was missing.
        if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.mImgAdvanceSetting, view) != null) {
            id = R.id.mImgFeedback;
            if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.mImgFeedback, view) != null) {
                id = R.id.mImgLanguage;
                if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.mImgLanguage, view) != null) {
                    id = R.id.mImgPrivate;
                    if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.mImgPrivate, view) != null) {
                        id = R.id.mImgRate;
                        if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.mImgRate, view) != null) {
                            id = R.id.mImgShare;
                            if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.mImgShare, view) != null) {
                                id = R.id.mNativeAdContainer;
                                // Only the ad container, seek bar, number text and six row layouts
                                // are passed to the binding. The image views, the other text views
                                // and the ad card are only checked for presence.
                                FrameLayout adContainer = (FrameLayout) ViewUtils.findChildViewById(R.id.mNativeAdContainer, view);
                                if (adContainer != null) {
                                    id = R.id.mSeekBarNumber;
                                    AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewUtils.findChildViewById(R.id.mSeekBarNumber, view);
                                    if (seekBar != null) {
                                        id = R.id.mTvFeedback;
                                        if ((AppCompatTextView) ViewUtils.findChildViewById(R.id.mTvFeedback, view) != null) {
                                            id = R.id.mTvLanguage;
                                            if ((AppCompatTextView) ViewUtils.findChildViewById(R.id.mTvLanguage, view) != null) {
                                                id = R.id.mTvNumber;
                                                AppCompatTextView tvNumber = (AppCompatTextView) ViewUtils.findChildViewById(R.id.mTvNumber,
                                                        view);
                                                if (tvNumber != null) {
                                                    id = R.id.mTvOn;
                                                    if ((AppCompatTextView) ViewUtils.findChildViewById(R.id.mTvOn, view) != null) {
                                                        id = R.id.mTvPrivate;
                                                        if ((AppCompatTextView) ViewUtils.findChildViewById(R.id.mTvPrivate, view) != null) {
                                                            id = R.id.mTvRate;
                                                            if ((AppCompatTextView) ViewUtils.findChildViewById(R.id.mTvRate, view) != null) {
                                                                id = R.id.mTvShare;
                                                                if ((AppCompatTextView) ViewUtils.findChildViewById(R.id.mTvShare, view)
                                                                        != null) {
                                                                    id = R.id.mViewAd;
                                                                    if ((CardView) ViewUtils.findChildViewById(R.id.mViewAd, view) != null) {
                                                                        id = R.id.mViewAdvanceSetting;
                                                                        RelativeLayout viewAdvanceSetting = (RelativeLayout) ViewUtils.findChildViewById(R.id.mViewAdvanceSetting,
                                                                                view);
                                                                        if (viewAdvanceSetting != null) {
                                                                            id = R.id.mViewFeedback;
                                                                            RelativeLayout viewFeedback = (RelativeLayout) ViewUtils.findChildViewById(R.id.mViewFeedback,
                                                                                    view);
                                                                            if (viewFeedback != null) {
                                                                                id = R.id.mViewLanguage;
                                                                                RelativeLayout viewLanguage = (RelativeLayout) ViewUtils.findChildViewById(R.id.mViewLanguage,
                                                                                        view);
                                                                                if (viewLanguage != null) {
                                                                                    id = R.id.mViewPrivate;
                                                                                    RelativeLayout viewPrivate = (RelativeLayout) ViewUtils.findChildViewById(R.id.mViewPrivate,
                                                                                            view);
                                                                                    if (viewPrivate != null) {
                                                                                        id = R.id.mViewRate;
                                                                                        RelativeLayout viewRate = (RelativeLayout) ViewUtils.findChildViewById(R.id.mViewRate,
                                                                                                view);
                                                                                        if (viewRate != null) {
                                                                                            id = R.id.mViewShare;
                                                                                            RelativeLayout viewShare = (RelativeLayout) ViewUtils.findChildViewById(R.id.mViewShare,
                                                                                                    view);
                                                                                            if (viewShare != null) {
                                                                                                // Reached only when all twenty lookups succeeded;
                                                                                                // any failure falls through to the exception below.
                                                                                                return new FragmentSettingBinding((ConstraintLayout) view, adContainer,
                                                                                                        seekBar, tvNumber, viewAdvanceSetting, viewFeedback, viewLanguage,
                                                                                                        viewPrivate, viewRate, viewShare);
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
        // id holds the last value set before the failed check. For example, if mTvOn is absent,
        // the chain stops right after id becomes R.id.mTvOn, and the exception message names that
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        FragmentSettingBinding fragmentSettingBinding = (FragmentSettingBinding) this.binding;
        // A null binding leaves the container null, and onViewReady then skips every step that
        // touches the container.
        this.nativeAdContainer = fragmentSettingBinding != null ? fragmentSettingBinding.mNativeAdContainer : null;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle) {
        // A stored count above 10 is reset through ClapSettings.setClapCount(3) so it fits the
        // seek bar's maximum. For example, a stored 15 becomes 3, while 7 is left alone.
        Integer num = ClapSettings.getInt(3, "number_of_claps");
        if (num != null && num.intValue() > 10) {
            ClapSettings.setClapCount(3);
        }
        // Read again after the possible reset, so the seek bar and label show the corrected value.
        Integer num2 = ClapSettings.getInt(3, "number_of_claps");
        FragmentSettingBinding fragmentSettingBinding = (FragmentSettingBinding) this.binding;
        ProgressBar progressBar2 = fragmentSettingBinding != null ? fragmentSettingBinding.mSeekBarNumber : null;
        if (progressBar2 != null) {
            // Together with setMin(2) below, this gives a range of 2 to 10. ProgressBar clamps any
            // progress set outside that range, but the label below prints the stored number as it
            // is.
            progressBar2.setMax(10);
        }
        FragmentSettingBinding fragmentSettingBinding2 = (FragmentSettingBinding) this.binding;
        ProgressBar progressBar3 = fragmentSettingBinding2 != null ? fragmentSettingBinding2.mSeekBarNumber : null;
        if (progressBar3 != null) {
            // ProgressBar.setMin is available from API level 26.
            progressBar3.setMin(2);
        }
        // When nothing is stored, neither the bar nor the label is touched, and both keep their
        // layout values.
        if (num2 != null) {
            FragmentSettingBinding fragmentSettingBinding3 = (FragmentSettingBinding) this.binding;
            ProgressBar progressBar4 = fragmentSettingBinding3 != null ? fragmentSettingBinding3.mSeekBarNumber : null;
            if (progressBar4 != null) {
                progressBar4.setProgress(num2.intValue());
            }
            FragmentSettingBinding fragmentSettingBinding4 = (FragmentSettingBinding) this.binding;
            TextView textView = fragmentSettingBinding4 != null ? fragmentSettingBinding4.mTvNumber : null;
            if (textView != null) {
                textView.setText(num2.toString());
            }
        }
        // The native ad block runs only when this remote config flag is true; otherwise nativeAds
        // stays unset and the container is left as inflated.
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_ads")) {
            ViewGroup viewGroup = this.nativeAdContainer;
            if (viewGroup != null) {
                // Clearing first means a repeated call replaces the ad layout instead of stacking
                // a second one.
                viewGroup.removeAllViews();
            }
            // A remote value of exactly 1 selects the layout with the button above. Any other
            // value, including the library's default of 0 when the key is unset, selects the
            // layout with the button below.
            if (FirebaseRemoteConfig.getInstance().getLong("native_inside_app_position_button") == 1L) {
                View inflateAbove = getLayoutInflater().inflate(R.layout.view_native_small_button_above, null);
                ViewGroup viewGroup2 = this.nativeAdContainer;
                if (viewGroup2 != null) {
                    viewGroup2.addView(inflateAbove);
                }
            } else {
                View inflate = getLayoutInflater().inflate(R.layout.view_native_small_button_bellow, null);
                ViewGroup viewGroup3 = this.nativeAdContainer;
                if (viewGroup3 != null) {
                    viewGroup3.addView(inflate);
                }
            }
            ViewGroup viewGroup4 = this.nativeAdContainer;
            // The ad view is looked up inside the layout just added, so both layouts must contain
            // a NativeAdsMod under this id.
            this.nativeAds = viewGroup4 != null ? (NativeAdsMod) viewGroup4.findViewById(R.id.mNativeAdsLoading) : null;
            // Loading is gated by ViewUtils.canLoadAds on the listener field. The callback gets
            // the root view passed in here so it can hide the shimmer when the load succeeds.
            if (ViewUtils.canLoadAds(this.listener)) {
                NativeAdsMod nativeAdsMod = this.nativeAds;
                if (nativeAdsMod != null) {
                    nativeAdsMod.loadAd(getString(R.string.g_native), new NativeAdCallback(this, view));
                }
            }
        }
    }

    @Override
    public final void setupData() {
        FragmentSettingBinding fragmentSettingBinding = (FragmentSettingBinding) this.binding;
        // Each row gets a listener class and an index. The rate row gets nav 0 (review screen) and
        // advance setting gets feedback 0 (interstitial). Language gets share 0 (interstitial),
        // and privacy gets nav 1 (web page). Feedback gets feedback 1 (email), and share gets
        // share 1 (share dialog). Each step re-reads binding and skips its row when the binding or
        // view is null.
        if (fragmentSettingBinding != null) {
            RelativeLayout relativeLayout = fragmentSettingBinding.mViewRate;
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(new FragmentNavClickListener(this, 0));
            }
        }
        FragmentSettingBinding fragmentSettingBinding2 = (FragmentSettingBinding) this.binding;
        if (fragmentSettingBinding2 != null) {
            RelativeLayout relativeLayout2 = fragmentSettingBinding2.mViewAdvanceSetting;
            if (relativeLayout2 != null) {
                relativeLayout2.setOnClickListener(new FragmentFeedbackClickListener(this, 0));
            }
        }
        FragmentSettingBinding fragmentSettingBinding3 = (FragmentSettingBinding) this.binding;
        if (fragmentSettingBinding3 != null) {
            RelativeLayout relativeLayout3 = fragmentSettingBinding3.mViewLanguage;
            if (relativeLayout3 != null) {
                relativeLayout3.setOnClickListener(new FragmentShareClickListener(this, 0));
            }
        }
        FragmentSettingBinding fragmentSettingBinding4 = (FragmentSettingBinding) this.binding;
        if (fragmentSettingBinding4 != null) {
            RelativeLayout relativeLayout4 = fragmentSettingBinding4.mViewPrivate;
            if (relativeLayout4 != null) {
                relativeLayout4.setOnClickListener(new FragmentNavClickListener(this, 1));
            }
        }
        FragmentSettingBinding fragmentSettingBinding5 = (FragmentSettingBinding) this.binding;
        if (fragmentSettingBinding5 != null) {
            RelativeLayout relativeLayout5 = fragmentSettingBinding5.mViewFeedback;
            if (relativeLayout5 != null) {
                relativeLayout5.setOnClickListener(new FragmentFeedbackClickListener(this, 1));
            }
        }
        FragmentSettingBinding fragmentSettingBinding6 = (FragmentSettingBinding) this.binding;
        if (fragmentSettingBinding6 != null) {
            RelativeLayout relativeLayout6 = fragmentSettingBinding6.mViewShare;
            if (relativeLayout6 != null) {
                relativeLayout6.setOnClickListener(new FragmentShareClickListener(this, 1));
            }
        }
        FragmentSettingBinding fragmentSettingBinding7 = (FragmentSettingBinding) this.binding;
        if (fragmentSettingBinding7 != null) {
            SeekBar seekBar = fragmentSettingBinding7.mSeekBarNumber;
            if (seekBar != null) {
                // Only progress changes are handled; the start and stop tracking callbacks are
                // left empty.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override // android.widget.SeekBar.OnSeekBarChangeListener
                    public void onStartTrackingTouch(SeekBar seekBar2) {
                    }

                    @Override // android.widget.SeekBar.OnSeekBarChangeListener
                    public void onStopTrackingTouch(SeekBar seekBar2) {
                    }

                    @Override // android.widget.SeekBar.OnSeekBarChangeListener
                    public void onProgressChanged(SeekBar seekBar2, int i, boolean z) {
                        TextView textView;
                        SharedPreferences.Editor edit;
                        // Opens the clap_setting preferences file if ClapSettings has not opened
                        // it yet, and stores the result in that shared static field for later
                        // reads.
                        if (ClapSettings.preferences == null) {
                            ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                        }
                        SharedPreferences sharedPreferences = ClapSettings.preferences;
                        if (sharedPreferences != null) {
                            edit = sharedPreferences.edit();
                        } else {
                            edit = null;
                        }
                        if (edit != null) {
                            // Every change is saved, including changes made from code; the boolean
                            // flag is not checked. apply writes in the background, so the value is
                            // not on disk when this returns.
                            edit.putInt("number_of_claps", i);
                        }
                        if (edit != null) {
                            edit.apply();
                        }
                        FragmentSettingBinding fragmentSettingBinding8 = (FragmentSettingBinding) SettingsFragment.this.binding;
                        // If the binding is gone when the change arrives, the value has already
                        // been saved and only the label update is skipped.
                        if (fragmentSettingBinding8 == null || (textView = fragmentSettingBinding8.mTvNumber) == null) {
                            return;
                        }
                        textView.setText(String.valueOf(i));
                    }
                });
            }
        }
    }
}
