/*
 * Shows the second step of a three-level rating dialog and acts on the level the user picks. The
 * layout is inflated and checked into a ReviewSecondBinding, and its views are copied into fields.
 * A starting level, taken from the saved bundle or the default, is mapped to one of three display
 * states. The fragment then listens for clicks on the three faces and the three buttons. Each
 * state method rewrites the texts, shows one action button, selects one face and accents its
 * label. The buttons open an email chooser or the store page, store 1 under user_review_first, and
 * ask the ReviewCallback host to dismiss.
 */
package review;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.protobuf.SharedPrefsProvider;

import app.base.BaseDialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.settings.ClapSettings;

import databinding.ReviewSecondBinding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import utils.ViewUtils;

import state.ReviewStateMapper;

/**
 * Dialog fragment that is also its own click listener. All view fields stay null until setupViews
 * runs, and every method that touches them checks for null first, so a missing binding leaves the
 * screen unchanged instead of throwing.
 */
public final class ReviewSecondFragment extends BaseDialogFragment implements View.OnClickListener {
    public AppCompatTextView askButton;

    public AppCompatImageView badImage;

    public AppCompatTextView badLabel;

    public AppCompatTextView excellentLabel;

    public AppCompatImageView excellentImage;

    public AppCompatTextView giveButton;

    public AppCompatTextView goodLabel;

    public AppCompatImageView goodImage;

    /**
     * Host activity cast in onAttach; each button handler calls its dismiss after launching its
     * intent, and skips that call while it is null.
     */
    public ReviewCallback listener2;

    public AppCompatTextView sendButton;

    /**
     * Starting level before any saved state is read; onViewReady passes it to
     * ReviewStateMapper.map to pick the first display state.
     */
    public int selectedRating = 3;

    public AppCompatTextView subtitleText;

    public AppCompatTextView titleText;

    /**
     * Fails fast when the host does not implement ReviewCallback, so listener2 is non-null for any
     * attached fragment; the exception message does not name the host class.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ReviewCallback) {
            this.listener2 = (ReviewCallback) context;
        } else {
            throw new RuntimeException(" must implement FragmentEvent");
        }
    }

    /**
     * Before each lookup, id is set to the view about to be checked, so a null result falls
     * through every remaining nested if with id still naming that view. For example, if btnSend is
     * absent, id stays R.id.btnSend and the exception text ends with its resource name.
     */
    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Bind every required view; the id of the first missing one is reported
        View root = getLayoutInflater().inflate(R.layout.fragment_review_second, null, false);
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewUtils.findView(R.id.barrier, root);
        if (barrier != null) {
            id = R.id.btnAsk;
            AppCompatTextView btnAsk = (AppCompatTextView) ViewUtils.findView(R.id.btnAsk, root);
            if (btnAsk != null) {
                id = R.id.btnGive;
                AppCompatTextView btnGive = (AppCompatTextView) ViewUtils.findView(R.id.btnGive, root);
                if (btnGive != null) {
                    id = R.id.btnSend;
                    AppCompatTextView btnSend = (AppCompatTextView) ViewUtils.findView(R.id.btnSend, root);
                    if (btnSend != null) {
                        id = R.id.imgBad;
                        AppCompatImageView imgBad = (AppCompatImageView) ViewUtils.findView(R.id.imgBad, root);
                        if (imgBad != null) {
                            id = R.id.imgExcellent;
                            AppCompatImageView imgExcellent = (AppCompatImageView) ViewUtils.findView(R.id.imgExcellent, root);
                            if (imgExcellent != null) {
                                id = R.id.imgGood;
                                AppCompatImageView imgGood = (AppCompatImageView) ViewUtils.findView(R.id.imgGood, root);
                                if (imgGood != null) {
                                    id = R.id.tvBad;
                                    AppCompatTextView tvBad = (AppCompatTextView) ViewUtils.findView(R.id.tvBad, root);
                                    if (tvBad != null) {
                                        id = R.id.tvComment1;
                                        AppCompatTextView tvComment1 = (AppCompatTextView) ViewUtils.findView(R.id.tvComment1, root);
                                        if (tvComment1 != null) {
                                            id = R.id.tvComment2;
                                            AppCompatTextView tvComment2 = (AppCompatTextView) ViewUtils.findView(R.id.tvComment2, root);
                                            if (tvComment2 != null) {
                                                id = R.id.tvExcellent;
                                                AppCompatTextView tvExcellent = (AppCompatTextView) ViewUtils.findView(R.id.tvExcellent, root);
                                                if (tvExcellent != null) {
                                                    id = R.id.tvGood;
                                                    AppCompatTextView tvGood = (AppCompatTextView) ViewUtils.findView(R.id.tvGood, root);
                                                    if (tvGood != null) {
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's root element must be of that type or a
                                                        // ClassCastException is thrown here.
                                                        return new ReviewSecondBinding((ConstraintLayout) root, btnAsk, btnGive, btnSend, imgBad, imgExcellent,
                                                                imgGood, tvBad, tvComment1, tvComment2, tvExcellent, tvGood);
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
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form of that id for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Copies views out of the inherited binding field, which must already hold a
     * ReviewSecondBinding. If it is null, every field becomes null and the later state and
     * listener methods silently do nothing.
     */
    @Override
    public final void setupViews() {

        ReviewSecondBinding binding = (ReviewSecondBinding) this.binding;

        this.askButton = binding != null ? binding.btnAsk : null;
        this.giveButton = binding != null ? binding.btnGive : null;
        this.sendButton = binding != null ? binding.btnSend : null;

        this.titleText = binding != null ? binding.tvComment1 : null;
        this.subtitleText = binding != null ? binding.tvComment2 : null;

        this.badImage = binding != null ? binding.imgBad : null;
        this.goodImage = binding != null ? binding.imgGood : null;
        this.excellentImage = binding != null ? binding.imgExcellent : null;

        this.badLabel = binding != null ? binding.tvBad : null;
        this.goodLabel = binding != null ? binding.tvGood : null;
        this.excellentLabel = binding != null ? binding.tvExcellent : null;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle) {
        // Restore the rating that was selected before
        if (bundle != null) {
            // Saved keys 0, 1 and 2 become ratings 1, 2 and 3. An absent key reads as 0, so a
            // bundle without it yields rating 1, and any other stored value keeps the current
            // rating.
            int selectedKey = bundle.getInt("selected_key");
            if (selectedKey == 0) {
                this.selectedRating = 1;
            } else if (selectedKey == 1) {
                this.selectedRating = 2;
            } else if (selectedKey == 2) {
                this.selectedRating = 3;
            }
        }
        // The mapper's result picks the state: 0 is bad, 1 is good, 2 is excellent. Any other
        // result leaves the layout's own texts and visibilities in place.
        int stateMapper = ReviewStateMapper.map(this.selectedRating);
        if (stateMapper == 0) {
            showBadState();
        } else if (stateMapper == 1) {
            showGoodState();
        } else if (stateMapper == 2) {
            showExcellentState();
        }
    }

    /**
     * Registers this fragment on the three faces and three buttons; onClick then dispatches by
     * view id, so these views must keep the ids it compares against.
     */
    @Override
    public final void setupData() {
        View view = this.badImage;
        if (view != null) {
            view.setOnClickListener(this);
        }
        View view2 = this.goodImage;
        if (view2 != null) {
            view2.setOnClickListener(this);
        }
        View view3 = this.excellentImage;
        if (view3 != null) {
            view3.setOnClickListener(this);
        }
        View view4 = this.askButton;
        if (view4 != null) {
            view4.setOnClickListener(this);
        }
        View view5 = this.sendButton;
        if (view5 != null) {
            view5.setOnClickListener(this);
        }
        View view6 = this.giveButton;
        if (view6 != null) {
            view6.setOnClickListener(this);
        }
    }

    /**
     * Records that the user has gone through the review, then opens a chooser for an email to the
     * fixed feedback address with a prefilled subject and body. The preference is written before
     * the chooser, so it is stored even when no email client exists.
     */
    public final void sendFeedbackEmail() {

        // ClapSettings.preferences is a shared static created on first use, here or in the btnGive
        // handler, with the same file name and private mode.
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }

        SharedPreferences sharedPreferences = ClapSettings.preferences;
        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (editor != null) {
            editor.putInt("user_review_first", 1);
        }
        if (editor != null) {
            // apply writes asynchronously: the flag is visible in memory at once but may reach
            // disk after this method returns.
            editor.apply();
        }

        Uri uri = Uri.fromParts("mailto", "feedback@app.example", null);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

        StringBuilder sb = new StringBuilder();
        FragmentActivity hostActivity = this.listener;
        String appName = hostActivity != null ? hostActivity.getString(R.string.app_name) : null;
        // Subject example: app_name "A" and app_version "V1" give "A - V1 42". With no host
        // activity, StringBuilder appends the text null for each missing string, giving "null -
        // null 42".
        sb.append(appName).append(" - ");

        FragmentActivity hostActivity2 = this.listener;
        String localizedString15 = hostActivity2 != null ? hostActivity2.getString(R.string.app_version) : null;
        sb.append(localizedString15).append(" ").append(42);
        String localizedString17 = sb.toString();

        intent.putExtra(Intent.EXTRA_SUBJECT, localizedString17);
        FragmentActivity hostActivity3 = this.listener;
        String localizedString18 = hostActivity3 != null ? hostActivity3.getString(R.string.string_review_send_email_write_problem) : null;
        // The body comes from the host's resources; with no host activity the extra is null.
        intent.putExtra(Intent.EXTRA_TEXT, localizedString18);
        try {
            FragmentActivity hostActivity4 = this.listener;
            // Without a host activity nothing is launched and no toast appears, although the
            // preference above was already written.
            if (hostActivity4 != null) {
                FragmentActivity hostActivity5 = this.listener;
                String localizedString19 = hostActivity5 != null ? hostActivity5.getString(R.string.string_review_send_email) : null;
                hostActivity4.startActivity(Intent.createChooser(intent, localizedString19));
            }
        } catch (ActivityNotFoundException e) {
            // Caught when no activity can handle the chooser intent. requireContext throws
            // IllegalStateException if the fragment has been detached by then.
            Toast.makeText(requireContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bad state: need-help texts, only the ask button visible, only the bad face selected and its
     * label in the accent color. Each state method resets all three faces and labels, so switching
     * states never leaves two highlighted.
     */
    public final void showBadState() {
        String localizedString;
        TextView textView = this.titleText;
        if (textView != null) {
            // Fragment.getString resolves through the attached context and throws if the fragment
            // is not attached.
            localizedString = getString(R.string.review_need_help);
            textView.setText(localizedString);
        }
        TextView textView2 = this.subtitleText;
        if (textView2 != null) {
            String localizedString2 = getString(R.string.review_dont_worry);
            textView2.setText(localizedString2);
        }

        View view = this.askButton;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        View view2 = this.sendButton;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }

        View view3 = this.giveButton;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        View view4 = this.badImage;
        if (view4 != null) {
            view4.setSelected(true);
        }
        View view5 = this.goodImage;
        if (view5 != null) {
            view5.setSelected(false);
        }
        View view6 = this.excellentImage;
        if (view6 != null) {
            view6.setSelected(false);
        }
        // Label colors are resolved against the host activity and skipped entirely when it is
        // null, so the labels keep whatever colors they had.
        FragmentActivity hostActivity = this.listener;
        if (hostActivity != null) {
            TextView textView3 = this.badLabel;
            if (textView3 != null) {
                textView3.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorAccent));
            }
            TextView textView4 = this.goodLabel;
            if (textView4 != null) {
                textView4.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_black));
            }
            TextView textView5 = this.excellentLabel;
            if (textView5 != null) {
                textView5.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_black));
            }
        }
    }

    /**
     * Excellent state: thank-you texts, only the give button visible, and the excellent face
     * selected and accented. The texts go through requireContext, which throws
     * IllegalStateException when the fragment is not attached.
     */
    public final void showExcellentState() {
        TextView textView = this.titleText;
        if (textView != null) {
            Context localizedString = requireContext();
            String string = localizedString.getString(R.string.review_thank_you);
            textView.setText(string);
        }
        TextView textView2 = this.subtitleText;
        if (textView2 != null) {
            Context localizedString2 = requireContext();
            String string2 = localizedString2.getString(R.string.review_please_give);
            textView2.setText(string2);
        }

        View view = this.askButton;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        View view2 = this.sendButton;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        View view3 = this.giveButton;
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }
        View view4 = this.badImage;
        if (view4 != null) {
            view4.setSelected(false);
        }
        View view5 = this.goodImage;
        if (view5 != null) {
            view5.setSelected(false);
        }
        View view6 = this.excellentImage;
        if (view6 != null) {
            view6.setSelected(true);
        }
        FragmentActivity hostActivity = this.listener;
        if (hostActivity != null) {
            TextView textView3 = this.badLabel;
            if (textView3 != null) {
                textView3.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_black));
            }
            TextView textView4 = this.goodLabel;
            if (textView4 != null) {
                textView4.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_black));
            }
            TextView textView5 = this.excellentLabel;
            if (textView5 != null) {
                textView5.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorAccent));
            }
        }
    }

    /**
     * Face taps only switch the display state and do not dismiss. Button taps end the dialog
     * through listener2 after launching their intent.
     */
    @Override
    public final void onClick(View view) {
        if (view != null) {
            if (view.getId() == R.id.imgBad) {
                showBadState();
            } else if (view.getId() == R.id.imgGood) {
                showGoodState();
            } else if (view.getId() == R.id.imgExcellent) {
                showExcellentState();
            } else {
                // The ask and send buttons behave the same way: each sends the feedback email,
                // then dismisses.
                if (view.getId() == R.id.btnAsk) {
                    sendFeedbackEmail();
                    ReviewCallback callback = this.listener2;
                    if (callback != null) {
                        callback.dismiss();

                    }
                } else if (view.getId() == R.id.btnSend) {
                    sendFeedbackEmail();
                    ReviewCallback callback = this.listener2;
                    if (callback != null) {
                        callback.dismiss();

                    }
                } else if (view.getId() == R.id.btnGive) {
                    // Same flag write as in sendFeedbackEmail. It happens before the store intent,
                    // so it is kept even if neither the store app nor the browser opens.
                    if (ClapSettings.preferences == null) {
                        ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                    }
                    SharedPreferences sharedPreferences = ClapSettings.preferences;
                    SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (editor != null) {
                        editor.putInt("user_review_first", 1);
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("market://details?id=");
                    FragmentActivity hostActivity = this.listener;
                    sb.append(hostActivity != null ? hostActivity.getPackageName() : null);
                    Uri parse = Uri.parse(sb.toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                    // NO_HISTORY drops the store activity from the back stack once the user leaves
                    // it. MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate document task
                    // rather than inside this app's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        FragmentActivity hostActivity2 = this.listener;
                        if (hostActivity2 != null) {
                            hostActivity2.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // No store app installed: open the store page in the browser
                        FragmentActivity hostActivity3 = this.listener;
                        if (hostActivity3 != null) {
                            FragmentActivity hostActivity4 = this.listener;
                            Intent intent2 = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + (hostActivity4 != null ? hostActivity4.getPackageName() : null)));
                            hostActivity3.startActivity(intent2);
                        }
                    }
                    // Dismiss runs after the launch attempt, whether the store app or the browser
                    // fallback handled it.
                    ReviewCallback callback = this.listener2;
                    if (callback != null) {
                        callback.dismiss();

                    }
                }
            }
        }
    }

    /**
     * Good state: suggestion texts, only the send button visible, and the good face selected with
     * its label accented. Like the other two states, it resets all three faces and labels so only
     * one is highlighted.
     */
    public final void showGoodState() {
        TextView textView = this.titleText;
        if (textView != null) {
            String localizedString = getString(R.string.review_give_suggestion);
            textView.setText(localizedString);
        }
        TextView textView2 = this.subtitleText;
        if (textView2 != null) {
            String localizedString2 = getString(R.string.review_or_may_be);
            textView2.setText(localizedString2);
        }

        View view = this.askButton;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View view2 = this.sendButton;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }

        View view3 = this.giveButton;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        View view4 = this.badImage;
        if (view4 != null) {
            view4.setSelected(false);
        }
        View view5 = this.goodImage;
        if (view5 != null) {
            view5.setSelected(true);
        }
        View view6 = this.excellentImage;
        if (view6 != null) {
            view6.setSelected(false);
        }

        FragmentActivity hostActivity = this.listener;
        if (hostActivity != null) {
            TextView textView3 = this.badLabel;
            if (textView3 != null) {
                textView3.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_black));
            }
            TextView textView4 = this.goodLabel;
            if (textView4 != null) {
                textView4.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorAccent));
            }
            TextView textView5 = this.excellentLabel;
            if (textView5 != null) {
                textView5.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_black));
            }
        }
    }
}
