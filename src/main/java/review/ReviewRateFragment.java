/*
 * Hosts the review flow. inflateBinding wraps a FrameLayout root in a ToolbarBinding, and once the
 * view is ready, onViewReady places a new ReviewFirstFragment into mFrameContain through the child
 * fragment manager.
 */
package review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.base.BaseDialogFragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import databinding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

public final class ReviewRateFragment extends BaseDialogFragment {

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        View root = getLayoutInflater().inflate(R.layout.fragment_review_rate, null, false);
        if (root != null) {
            FrameLayout frameLayout = (FrameLayout) root;
            // The root view serves as both views of the binding.
            return new ToolbarBinding(frameLayout, frameLayout, 0);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onViewReady(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ReviewFirstFragment reviewFirstFragment = new ReviewFirstFragment();
        // An empty argument bundle is attached before the fragment is shown.
        reviewFirstFragment.setArguments(new Bundle(0));
        showFragment(reviewFirstFragment);
    }

    @Override
    public final void setupData() {
    }

    public final void showFragment(BaseDialogFragment baseDialogFragment) {
        // An IllegalStateException from the transaction, such as a commit after state is saved, is
        // swallowed and the fragment is not shown.
        try {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // replace removes any fragment already in mFrameContain, so repeated calls leave one
            // child there.
            fragmentTransaction.replace(R.id.mFrameContain, baseDialogFragment);
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
        }
    }
}
