/*
 * Builds and runs the guide screen. createBinding inflates the guide layout and checks each
 * required child view in a fixed order. If all are present, it wraps the root and the back button
 * in an ActivityGuideBinding; otherwise it throws, naming the first missing view. setupActions
 * reads that binding back through getBinding() and attaches a click listener to the back button.
 * initData requests a fullscreen layout, while setupAds and initViews have empty bodies.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.dialog.ActionClickListener;

import databinding.ActivityGuideBinding;

import androidx.viewbinding.ViewBinding;

import utils.ViewUtils;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

public final class GuideActivity extends BaseActivity {
    // Inflates the layout and fails if any required view is missing.
    @Override
    public final ViewBinding createBinding() {
        // Passing a null parent and false for attachToRoot returns the layout's own root view,
        // detached from any parent.
        View view = getLayoutInflater().inflate(R.layout.activity_guide, null, false);
        // i is set to each id just before that id is looked up, so when a lookup fails, i still
        // holds the failing id. For example, if iv_3 is absent, the chain stops with i equal to
        // R.id.iv_3, and the message names that view.
        int i = R.id.iv_1;
        if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.iv_1, view) != null) {
            i = R.id.iv_2;
            if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.iv_2, view) != null) {
                i = R.id.iv_3;
                if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.iv_3, view) != null) {
                    i = R.id.iv_4;
                    if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.iv_4, view) != null) {
                        i = R.id.iv_back;
                        // The back button is the only looked-up view kept for the binding; every
                        // other lookup only proves the view exists.
                        AppCompatImageButton button = (AppCompatImageButton) ViewUtils.findChildViewById(R.id.iv_back,
                                view);
                        if (button != null) {
                            i = R.id.iv_circle1;
                            if ((ImageView) ViewUtils.findChildViewById(R.id.iv_circle1, view) != null) {
                                i = R.id.iv_circle2;
                                if ((ImageView) ViewUtils.findChildViewById(R.id.iv_circle2, view) != null) {
                                    i = R.id.iv_circle3;
                                    if ((ImageView) ViewUtils.findChildViewById(R.id.iv_circle3, view) != null) {
                                        i = R.id.iv_circle4;
                                        if ((ImageView) ViewUtils.findChildViewById(R.id.iv_circle4, view) != null) {
                                            i = R.id.tv_1;
                                            if ((AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_1, view) != null) {
                                                i = R.id.tv_2;
                                                if ((AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_2, view) != null) {
                                                    i = R.id.tv_3;
                                                    if ((AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_3, view) != null) {
                                                        i = R.id.tv_title;
                                                        if ((TextView) ViewUtils.findChildViewById(R.id.tv_title, view) != null) {
                                                            // The cast requires the layout's root to be a
                                                            // ConstraintLayout; any other root type raises
                                                            // ClassCastException here instead of the
                                                            // missing-view error.
                                                            return new ActivityGuideBinding((ConstraintLayout) view, button);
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
        // getResourceName returns the full "package:type/entry" form, so the message names the
        // exact id that was missing.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupActions() {
        // The cast assumes getBinding() returns the ActivityGuideBinding built by createBinding.
        final ActivityGuideBinding binding = (ActivityGuideBinding) getBinding();
        ActionClickListener listener = new ActionClickListener(this, 2);
        binding.backButton.setOnClickListener(listener);
    }

    @Override
    public final void setupAds() {

    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData() {
        // This flag lets the layout extend under the status bar area.
        BaseActivity.setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
