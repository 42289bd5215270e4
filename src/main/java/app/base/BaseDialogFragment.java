/*
 * Base fragment that splits view setup into abstract steps run in a fixed order. onAttach keeps
 * the context as host when it is a BaseActivity. onCreate requires an AppCompatActivity and keeps
 * it as listener. onCreateView inflates the subclass binding, and onViewCreated then calls
 * setupViews, onViewReady and setupData. The binding lives only between onCreateView and
 * onDestroyView, and listener only until onDetach.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment<B extends ViewBinding> extends Fragment {
    public B binding;
    public FragmentActivity listener;
    public BaseActivity<?> host;

    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewReady(View view, Bundle savedInstanceState);

    public abstract void setupData();

    public abstract void setupViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            host = (BaseActivity<?>) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The activity must be an AppCompatActivity, or creation throws.
        if (!(getActivity() instanceof AppCompatActivity)) {
            throw new RuntimeException("Please implement " + BaseDialogFragment.class.getSimpleName());
        }
        listener = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // checkNotNull throws a NullPointerException when there is no container, so this fragment
        // cannot build its view without a parent view group.
        Intrinsics.checkNotNull(viewGroup);
        B inflateBinding = inflateBinding(layoutInflater, viewGroup);
        this.binding = inflateBinding;
        Intrinsics.checkNotNull(inflateBinding);
        return inflateBinding.getRoot();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        setupViews();
        // The second argument is the fragment's arguments bundle, not the saved instance state. It
        // is null when no arguments were set.
        onViewReady(view, getArguments());
        setupData();
    }
}
