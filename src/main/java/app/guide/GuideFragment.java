/*
 * Shows the guide page's layout inside a tab and hides its back button, because the tab replaces
 * that button's screen-closing role.
 */
package app.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

/** The guide tab of MainActivity: the guide page of GuideActivity, without its back button. */
public final class GuideFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.activity_guide, container, false);
        View back = view.findViewById(R.id.iv_back);
        // The null check lets the layout leave out iv_back without a crash.
        if (back != null) {
            back.setVisibility(View.GONE);
        }
        return view;
    }
}
