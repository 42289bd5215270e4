/*
 * Runs the app's main screen: a three-tab bottom menu that swaps Home, Guide or Settings fragments
 * into one content container, recolors the tabs to mark the active one and retitles the toolbar.
 * The base class's lifecycle hooks fill in the binding and toolbar, build the permission helper
 * and exit dialog, and wire the back and tab listeners. Runtime permission results are handed on
 * to the helper. The exit dialog is shown from the back callback and dismissed in onDestroy.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import app.databinding.ActivityMainBinding;
import app.dialog.ActionClickListener;
import app.dialog.DismissClickListener;
import app.dialog.ExitDialog;
import app.dialog.MultiClickListener;
import app.functions.PermissionHelper;
import app.guide.GuideFragment;
import app.home.HomeFragment;
import app.permission.ExitDialogListener;
import app.permission.PermissionRationale;
import app.permission.PermissionResultListener;
import app.permission.PermissionSettings;
import app.ui.settings.SettingsFragment;
import utils.ViewUtils;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivity extends BaseActivity {

    /**
     * Null until setupAds builds it, and every use checks for null, so a permission result that
     * arrives earlier goes only to the superclass.
     */
    private PermissionHelper permissionHelper;

    /**
     * Created last in setupAds; the back callback and onDestroy both check it for null, so a back
     * press before then shows nothing.
     */
    public ExitDialog permissionDialog;

    /**
     * Read from the binding in initData; initViews and selectTab check it for null before setting
     * a title.
     */
    private Toolbar toolbar;

    @Override
    public final ViewBinding createBinding() {
        // Every other method casts getMBinding() to ActivityMainBinding, so this has to keep
        // returning that binding type.
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        // Gets whatever this.toolbar holds at this moment, which is still null unless initData has
        // already run.
        ViewUtils.setupToolbar(this.toolbar, this);
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) toolbar.setTitle(getString(R.string.string_home));

        // The built-in action bar is hidden with its up arrow off, so only the bound toolbar shows
        // titles.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.hide();
        }
    }

    @Override
    public final void initData() {
        // The toolbar is inside the included mViewToolbar layout, not a direct child of the root
        // binding.
        this.toolbar = ((ActivityMainBinding) getMBinding()).mViewToolbar.toolbar;
    }

    @Override
    public final void setupAds() {
        // Tab 0 loads HomeFragment and highlights the Home tab before any permission work starts.
        selectTab(DEFAULT_TAB_INDEX);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // are asked for the microphone and camera only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.permissionHelper = (new PermissionHelper(this, new String[]{"android.permission.RECORD_AUDIO", "android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA"}));
        } else {
            this.permissionHelper = (new PermissionHelper(this, new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"}));
        }
        PermissionHelper helper = this.permissionHelper;
        if (helper != null) {
            helper.onGranted = new PermissionResultListener(this);
        }
        PermissionHelper helper2 = this.permissionHelper;
        if (helper2 != null) {
            helper2.onDenied = PermissionRationale.INSTANCE;
        }
        PermissionHelper helper3 = this.permissionHelper;
        if (helper3 != null) {
            helper3.request();
        }
        PermissionHelper helper4 = this.permissionHelper;
        if (helper4 != null) {
            helper4.onRationale = PermissionSettings.INSTANCE;
        }
        PermissionHelper helper5 = this.permissionHelper;
        if (helper5 != null) {
            helper5.request();
        }
        // The listener gets this activity, so the dialog's result can act on the activity.
        this.permissionDialog = new ExitDialog(this, new ExitDialogListener(this));
    }

    @Override
    public final void setupActions() {
        // Shows the exit dialog when the back callback fires
        final class BaseRunnable extends Lambda<Unit> implements Function0<Unit> {
            public BaseRunnable() {
                super(0);
            }

            /**
             * Returns Unit.INSTANCE because Function0 must return a value; the dialog is shown
             * only when it exists, is not already showing and the activity is not finishing.
             */
            @Override
            public final Unit invoke() {
                MainActivity mainActivity = MainActivity.this;
                if (!mainActivity.isFinishing()) {
                    Dialog dialog = mainActivity.permissionDialog;
                    boolean canShow = false;
                    // The isShowing test keeps repeated back presses from calling show on a dialog
                    // that is already up.
                    if (dialog != null && !dialog.isShowing()) {
                        canShow = true;
                    }
                    if (canShow) {
                        // The finishing check is repeated just before show, because showing a
                        // dialog for a finishing activity can throw. Any exception is swallowed,
                        // so in that case the back press does nothing.
                        try {
                            Dialog dialog2 = mainActivity.permissionDialog;
                            if (dialog2 != null && !mainActivity.isFinishing()) {
                                // Any loading dialog is closed first so that it does not stay on
                                // screen under the exit dialog.
                                mainActivity.dismissLoadingDialog();
                                dialog2.show();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Registered through BaseActivity, so the back press is handled here and not by the
        // default finish.
        BaseActivity.registerBackCallback(this, new BaseRunnable());
        ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabHome
                .setOnClickListener(new DismissClickListener(this, 2));
        ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabLight
                .setOnClickListener(new MultiClickListener(2, this));
        ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabSetting
                .setOnClickListener(new ActionClickListener(this, 1));
    }

    /**
     * SRC_IN keeps each icon's shape and fills it with the color resolved from colorRes in the
     * view's context. Empty slots of the four-entry compound array (start, top, end, bottom) are
     * skipped.
     */
    public static void tintCompoundDrawables(AppCompatTextView textView, int colorRes) {
        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        Intrinsics.checkNotNullExpressionValue(compoundDrawables, "textView.compoundDrawables");
        for (Drawable drawable : compoundDrawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), colorRes), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * All tabs are first reset to the inactive text color and icon tint, and then only the chosen
     * one is recolored. Each call builds a new fragment and does not reuse an existing one. For
     * example, selectTab(1) loads a GuideFragment with page=1, titles the toolbar with
     * string_home_tab_guide and marks the Light tab active.
     */
    public final void selectTab(int tab) {
        ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabHome
                .setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));
        ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabLight
                .setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));
        ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabSetting
                .setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));
        ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabSetting
                .setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));

        AppCompatTextView appCompatTextView = ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabHome;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "mBinding.mViewMenu.mTvTabHome");
        tintCompoundDrawables(appCompatTextView, R.color.color_bottom_category);

        AppCompatTextView appCompatTextView2 = ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabLight;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "mBinding.mViewMenu.mTvTabLight");
        tintCompoundDrawables(appCompatTextView2, R.color.color_bottom_category);

        AppCompatTextView appCompatTextView3 = ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabSetting;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "mBinding.mViewMenu.mTvTabSetting");
        tintCompoundDrawables(appCompatTextView3, R.color.color_bottom_category);

        AppCompatTextView selectedTextView;
        if (tab == 0) {
            String string = getString(R.string.string_home);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.string_home)");
            HomeFragment homeFragment = new HomeFragment();
            // The fragment gets its page number and title through arguments under the keys "page"
            // and "title".
            homeFragment.setArguments(BundleKt.bundleOf(new Pair("page", 0), new Pair("title", string)));
            replaceFragment(homeFragment);


            Toolbar toolbar = this.toolbar;
            if (toolbar != null) toolbar.setTitle(getString(R.string.string_home));

            ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabHome
                    .setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category_active));
            selectedTextView = ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabHome;
            Intrinsics.checkNotNullExpressionValue(selectedTextView, "mBinding.mViewMenu.mTvTabHome");
        } else if (tab == 1) {
            String string2 = getString(R.string.string_guide);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.string_guide)");
            GuideFragment guideFragment = new GuideFragment();
            guideFragment.setArguments(BundleKt.bundleOf(new Pair("page", 1), new Pair("title", string2)));
            replaceFragment(guideFragment);


            Toolbar toolbar2 = this.toolbar;
            if (toolbar2 != null) toolbar2.setTitle(getString(R.string.string_home_tab_guide));


            ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabLight
                    .setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category_active));
            selectedTextView = ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabLight;
            Intrinsics.checkNotNullExpressionValue(selectedTextView, "mBinding.mViewMenu.mTvTabLight");
        } else if (tab != 2) {
            return;
        } else {
            String string3 = getString(R.string.string_home_tab_setting);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.string_home_tab_setting)");
            SettingsFragment settingsFragment = new SettingsFragment();
            // Settings is sent page value 3 although its tab index is 2, so "page" values are not
            // the same as tab indexes.
            settingsFragment.setArguments(BundleKt.bundleOf(new Pair("page", 3), new Pair("title", string3)));
            replaceFragment(settingsFragment);


            Toolbar toolbar3 = this.toolbar;
            if (toolbar3 != null) toolbar3.setTitle(getString(R.string.string_home_tab_setting));

            ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabSetting
                    .setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category_active));
            selectedTextView = ((ActivityMainBinding) getMBinding()).mViewMenu.mTvTabSetting;
            Intrinsics.checkNotNullExpressionValue(selectedTextView, "mBinding.mViewMenu.mTvTabSetting");
        }
        // All three branches set selectedTextView, so the active tint always lands on the tab that
        // was just selected.
        tintCompoundDrawables(selectedTextView, R.color.color_bottom_category_active);
    }

    /**
     * Does nothing while the activity is finishing or after state is saved, because committing
     * then throws IllegalStateException.
     */
    public final void replaceFragment(Fragment fragment) {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            if (!isFinishing() && !supportFragmentManager.isStateSaved()) {
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.mFmContent, fragment);
                fragmentTransaction.commit();
                // Runs the replace at once, so the new fragment is attached when this method
                // returns. If any IllegalStateException occurs, it is swallowed and the previous
                // fragment stays.
                supportFragmentManager.executePendingTransactions();
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        Dialog dialog = this.permissionDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // The superclass sees the result first. The helper gets it only once setupAds has created
        // it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper permissionHelper = this.permissionHelper;
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Index 0 is the Home branch in selectTab.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
}
