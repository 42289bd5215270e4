/*
 * Shows three image choices, bad, good and excellent, and attaches a click listener to each.
 * inflateBinding inflates fragment_review_first, looks up six child views by id and builds a
 * ReviewFirstBinding from the root and the three images. If any view is missing, it throws with
 * that view's resource name. setupData reads the binding held by the base class and attaches a
 * dismiss listener to imgBad, a multi-click listener to imgGood and an action listener to
 * imgExcellent. setupViews does nothing, and onViewReady only checks its view for null.
 */
package review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseDialogFragment;
import app.dialog.ActionClickListener;
import app.dialog.DismissClickListener;
import app.dialog.MultiClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import databinding.ReviewFirstBinding;

import androidx.viewbinding.ViewBinding;

import utils.ViewUtils;

public final class ReviewFirstFragment extends BaseDialogFragment {
    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // The passed inflater and container are only null-checked; inflation uses the fragment's
        // own inflater with no parent, so the root gets no layout params from the container.
        View root = getLayoutInflater().inflate(R.layout.fragment_review_first, null, false);
        // i always holds the id being looked up, so the exception below names the first view that
        // was not found.
        int i = R.id.imgBad;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewUtils.findChildViewById(R.id.imgBad, root);
        if (appCompatImageView != null) {
            i = R.id.imgExcellent;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewUtils.findChildViewById(R.id.imgExcellent, root);
            if (appCompatImageView2 != null) {
                i = R.id.imgGood;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewUtils.findChildViewById(R.id.imgGood, root);
                if (appCompatImageView3 != null) {
                    i = R.id.tvBad;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewUtils.findChildViewById(R.id.tvBad, root);
                    if (appCompatTextView != null) {
                        i = R.id.tvExcellent;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewUtils.findChildViewById(R.id.tvExcellent, root);
                        if (appCompatTextView2 != null) {
                            i = R.id.tvGood;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewUtils.findChildViewById(R.id.tvGood, root);
                            if (appCompatTextView3 != null) {
                                // The three text views are only required to exist; the binding
                                // keeps the root and the images.
                                return new ReviewFirstBinding((ConstraintLayout) root, appCompatImageView, appCompatImageView2, appCompatImageView3);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onViewReady(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void setupData() {
        View view;
        View view2;
        View view3;
        // Each listener is attached only when the binding and its view are both non-null, so
        // nothing happens if the binding is not set yet.
        ReviewFirstBinding reviewFirstBinding = (ReviewFirstBinding) this.binding;
        if (reviewFirstBinding != null && (view3 = reviewFirstBinding.imgBad) != null) {
            view3.setOnClickListener(new DismissClickListener(this, 3));
        }
        ReviewFirstBinding reviewFirstBinding2 = (ReviewFirstBinding) this.binding;
        if (!(reviewFirstBinding2 == null || (view2 = reviewFirstBinding2.imgGood) == null)) {
            view2.setOnClickListener(new MultiClickListener(8, this));
        }
        ReviewFirstBinding reviewFirstBinding3 = (ReviewFirstBinding) this.binding;
        if (!(reviewFirstBinding3 == null || (view = reviewFirstBinding3.imgExcellent) == null)) {
            view.setOnClickListener(new ActionClickListener(this, 8));
        }
    }
}
