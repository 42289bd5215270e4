/*
 * Runs a language picker screen. initData applies a light theme when remote config asks for it and
 * caches the list and ad container views. setupAds attaches an adapter over the languages field
 * and may inflate, style and load a native ad whose layout is picked by remote config values. It
 * then starts a LanguageLoadTask with the device's language code. The task builds a sorted list
 * with the device's language near the top and English first, and hands it to a
 * LanguageResultCallback. onDestroy releases the ad and cancels the task.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.base.BaseActivity;
import androidx.viewbinding.ViewBinding;
import callback.LanguageResultListener;
import app.dialog.ActionClickListener;
import kotlin.collections.CollectionsKt;
import databinding.ActivityLanguageV2Binding;
import app.language.v2.LanguageAdapterV2;
import app.language.v2.LanguageComparator;
import app.language.v2.LanguageResultCallback;
import app.language.v2.LanguageSelectListener;
import listener.AdLoadCallback;
import model.LanguageItem;
import task.AsyncTaskBase;
import kotlin.text.StringsKt;
import utils.ViewUtils;

public final class LanguageActivityV2 extends BaseActivity {
    public LinearLayoutManager layoutManager;
    public NativeAdsMod nativeAds;
    public LanguageLoadTask languageTask;

    public RecyclerView recyclerView;
    public FrameLayout adContainer;

    /**
     * Raw list handed to the adapter in setupAds. LanguageLoadTask builds and returns its own new
     * list through the callback and never writes to this field.
     */
    public final ArrayList languages = new ArrayList();

    @Override
    public final ViewBinding createBinding() {
        return ActivityLanguageV2Binding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        // A remote config value of exactly 2 switches to light styling: -1 is opaque white
        // (0xFFFFFFFF) for the background and -16777216 is opaque black (0xFF000000) for the
        // title. Any other value keeps the layout's own colours.
        if (FirebaseRemoteConfig.getInstance().getLong("show_screen_language") == 2L) {
            ((ActivityLanguageV2Binding) getBinding()).rootLayout.setBackgroundColor(-1);
            ((ActivityLanguageV2Binding) getBinding()).titleText.setTextColor(-16777216);
            ((ActivityLanguageV2Binding) getBinding()).doneButton.setImageResource(R.drawable.ic_done_v2);
        }
        BaseActivity.setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // setupAds reads these cached views and skips each step that needs them when one is null.
        this.recyclerView = ((ActivityLanguageV2Binding) getBinding()).languageList;
        this.adContainer = ((ActivityLanguageV2Binding) getBinding()).adContainer;
    }

    @Override
    public final void setupAds() {
        LanguageResultCallback languageResultCallback = new LanguageResultCallback(this);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The adapter gets the languages field itself, so anything later added to that list goes
        // through this adapter.
        LanguageAdapterV2 adapter = new LanguageAdapterV2(languages, this, new LanguageSelectListener(this));

        RecyclerView view = this.recyclerView;
        if (view != null) {
            view.setLayoutManager(layoutManager);
        }
        RecyclerView sizedView = this.recyclerView;
        if (sizedView != null) {
            sizedView.setHasFixedSize(true);
        }
        RecyclerView scrollingView = this.recyclerView;
        if (scrollingView != null) {
            scrollingView.setNestedScrollingEnabled(false);
        }
        RecyclerView adapterTarget = this.recyclerView;
        if (adapterTarget != null) {
            adapterTarget.setAdapter(adapter);
        }

        if (isShowNativeAds()) {
            ViewGroup viewGroup = adContainer;
            if (viewGroup != null) {
                // Clearing the container first means a repeated call replaces the ad view instead
                // of stacking a second one.
                viewGroup.removeAllViews();
            }
            LayoutInflater inflater = getLayoutInflater();
            // A native size of 1 selects the medium layouts and any other value the small ones. In
            // both branches, a button position of 1 selects the "above" layout and any other value
            // the "below" one.
            if (BaseActivity.getNativeLanguageSize() == 1) {
                if (FirebaseRemoteConfig.getInstance().getLong("native_language_position_button") == 1) {
                    final View mediumAdView = inflater.inflate(R.layout.view_native_medium_border_button_above, null);
                    ViewGroup container = adContainer;
                    if (container != null) {
                        container.addView(mediumAdView);
                    }
                } else {
                    final View mediumAdView = inflater.inflate(R.layout.view_native_medium_border_button_below, null);
                    ViewGroup container = adContainer;
                    if (container != null) {
                        container.addView(mediumAdView);
                    }
                }
            } else {
                if (FirebaseRemoteConfig.getInstance().getLong("native_language_position_button") == 1) {
                    final View smallAdView = inflater.inflate(R.layout.view_native_small_border_button_above, null);
                    ViewGroup container = adContainer;
                    if (container != null) {
                        container.addView(smallAdView);
                    }
                } else {
                    final View smallAdView = inflater.inflate(R.layout.view_native_small_border_button_bellow, null);
                    ViewGroup container = adContainer;
                    if (container != null) {
                        container.addView(smallAdView);
                    }
                }
            }
            View containerView = adContainer;
            // The ad view is looked up by id inside whichever layout was inflated. It stays null
            // if the container is null or the id is not found, and both loadAd and onDestroy check
            // for that.
            nativeAds = containerView != null ? (NativeAdsMod) containerView.findViewById(R.id.mNativeAdsLoading) : null;

            // Color.parseColor throws IllegalArgumentException on a malformed colour string. The
            // empty catch then leaves the container with its default background. The radius of 12
            // and stroke of 2 are in pixels, not dp.
            try {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.parseColor(BaseActivity.getAdsBackgroundColor()));
                bg.setCornerRadius(12.0f);
                bg.setStroke(2, Color.parseColor(BaseActivity.getAdsStrokeColor()));

                View backgroundView = adContainer;
                if (backgroundView != null) {
                    backgroundView.setBackgroundDrawable(bg);
                }
            } catch (Exception ex) {
            }

            // The ad is requested only when ViewUtils allows it and the NativeAdsMod view was
            // found. Otherwise the inflated placeholder stays as it is.
            if (ViewUtils.canLoadAds(this)) {
                NativeAdsMod nativeAdsMod = nativeAds;
                if (nativeAdsMod != null) {
                    nativeAdsMod.loadAd(getString(R.string.g_native_language), new AdLoadCallback(this));
                }
            }
        }

        AsyncTaskBase languageLoadTask = languageTask;
        // An existing task whose status field equals 2 is cancelled before a new one replaces it.
        // A task with any other status is simply dropped from the field.
        if (languageLoadTask != null && languageLoadTask.status == 2 && languageLoadTask != null) {
            languageLoadTask.cancel();
        }
        languageTask = new LanguageLoadTask(this, languageResultCallback);
        LanguageLoadTask newLanguageTask = languageTask;
        if (newLanguageTask != null) {
            // The device's default locale supplies a lowercase language code such as "de".
            // doInBackground compares it against each item's code.
            newLanguageTask.execute(new String[]{Locale.getDefault().getLanguage()});
        }
    }

    @Override
    public final void setupActions() {
        ActionClickListener actionClickListener = new ActionClickListener(this, 6);
        ((ActivityLanguageV2Binding) getBinding()).doneButton.setOnClickListener(actionClickListener);
    }

    /**
     * Called when being destroyed
     */
    @Override
    public final void onDestroy() {
        // The ad and the task are released before super.onDestroy(). The task is cancelled only
        // while its status is 2, the same rule setupAds uses.
        NativeAdsMod nativeAdsMod = nativeAds;
        if (nativeAdsMod != null) {
            nativeAdsMod.destroy();
        }
        LanguageLoadTask languageLoadTask = languageTask;
        if (languageLoadTask != null && languageLoadTask.status == 2) {
            languageLoadTask.cancel();
        }
        super.onDestroy();
    }

    /**
     * As a static nested class it holds no implicit reference to the activity. Its only link back
     * to the screen is the callback passed in.
     */
    public static final class LanguageLoadTask extends AsyncTaskBase {

        /**
         * Typed as the LanguageResultListener interface but assigned a LanguageResultCallback.
         * onPostExecute and onCancelled report through it.
         */
        public final LanguageResultListener callback;

        public LanguageLoadTask(Context context, LanguageResultCallback callback) {
            super();
            this.callback = callback;
        }

        // Upper-cases the first character using the default locale.
        public static final String capitalize(LanguageLoadTask languageLoadTask, String text) {
            // An empty string is returned unchanged, and a null one throws at length(). Only a
            // lowercase first character is replaced, by ViewUtils.titlecase for the default
            // locale. Other first characters and the rest of the string are kept as they are.
            if (text.length() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                char charAt = text.charAt(0);
                String string = Character.isLowerCase(charAt) ? ViewUtils.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
                text = stringBuilder.append(string).append(text.substring(1)).toString();
            }
            return text;
        }

        @Override
        public final ArrayList doInBackground(Object[] params) {
            ArrayList arrayList = new ArrayList();
            arrayList.clear();
            ArrayList languages = new ArrayList();
            languages.clear();
            // A fixed set of 31 languages, all unselected. English is not among them and is added
            // separately after sorting.
            languages.add(new LanguageItem("Arabic", "ar", R.drawable.ic_flag_arabic, false));
            languages.add(new LanguageItem("Bulgarian", "bg", R.drawable.ic_flag_bulgaria, false));
            languages.add(new LanguageItem("Chinese", "zh", R.drawable.ic_flag_china, false));
            languages.add(new LanguageItem("Croatian", "hr", R.drawable.ic_flag_croatian, false));
            languages.add(new LanguageItem("Czech", "cs", R.drawable.ic_flag_czech, false));
            languages.add(new LanguageItem("Danish", "da", R.drawable.ic_flag_danish, false));
            languages.add(new LanguageItem("Dutch", "nl", R.drawable.ic_flag_dutch, false));
            languages.add(new LanguageItem("Finnish", "fi", R.drawable.ic_flag_finnish, false));
            languages.add(new LanguageItem("France", "fr", R.drawable.ic_flag_french, false));
            languages.add(new LanguageItem("German", "de", R.drawable.ic_flag_germany, false));
            languages.add(new LanguageItem("Hindi", "hi", R.drawable.ic_flag_hindi, false));
            languages.add(new LanguageItem("Hungarian", "hu", R.drawable.ic_flag_hungary, false));
            languages.add(new LanguageItem("Indonesia", "in", R.drawable.ic_flag_indo, false));
            languages.add(new LanguageItem("Irish", "ga", R.drawable.ic_flag_irish, false));
            languages.add(new LanguageItem("Italy", "it", R.drawable.ic_flag_italy, false));
            languages.add(new LanguageItem("Japan", "ja", R.drawable.ic_flag_japan, false));
            languages.add(new LanguageItem("Korean", "ko", R.drawable.ic_flag_korean, false));
            languages.add(new LanguageItem("Latvian", "lv", R.drawable.ic_flag_latvian, false));
            languages.add(new LanguageItem("Lithuanian", "lt", R.drawable.ic_flag_lithuanian, false));
            languages.add(new LanguageItem("Malay", "ms", R.drawable.ic_flag_malay, false));
            languages.add(new LanguageItem("Norwegian", "no", R.drawable.ic_flag_norwegian, false));
            languages.add(new LanguageItem("Polish", "pl", R.drawable.ic_flag_polish, false));
            languages.add(new LanguageItem("Portuguese", "pt", R.drawable.ic_flag_portugal, false));
            languages.add(new LanguageItem("Russian", "ru", R.drawable.ic_flag_russian, false));
            languages.add(new LanguageItem("Serbian", "sr", R.drawable.ic_flag_serbian, false));
            languages.add(new LanguageItem("Slovenia", "sl", R.drawable.ic_flag_slovenia, false));
            languages.add(new LanguageItem("Spanish", "es", R.drawable.ic_flag_spanish, false));
            languages.add(new LanguageItem("Swedish", "sv", R.drawable.ic_flag_swedish, false));
            languages.add(new LanguageItem("Thailand", "th", R.drawable.ic_flag_thai, false));
            languages.add(new LanguageItem("Turkish", "tr", R.drawable.ic_flag_turkish, false));
            languages.add(new LanguageItem("Vietnamese", "vi", R.drawable.ic_flag_vietnam, false));
            arrayList.addAll(languages);
            // The size check skips sorting lists of zero or one item. The order comes from
            // LanguageComparator.
            if (arrayList.size() > 1) {
                CollectionsKt.sortWith(arrayList, new LanguageComparator<>(this));
            }
            boolean found = false;
            // String.valueOf turns a null first parameter into the text "null", which matches no
            // code and so ends in the not-found branch.
            String language = String.valueOf(params[0]);
            for (final Object next : arrayList) {
                // Passing false makes the comparison case-sensitive, so "DE" would not match "de".
                if (StringsKt.equals(((LanguageItem) next).code, language, false)) {
                    ((LanguageItem) next).selected = true;
                    // The swap exchanges the match with the first sorted item, so that item moves
                    // to the match's old slot and the sorted order is not fully kept. Inserting
                    // English then pushes the match to index 1. For "de" the list starts English,
                    // German.
                    Collections.swap(arrayList, arrayList.indexOf(next), 0);
                    arrayList.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, false));
                    found = true;
                    // Breaking right after add() is required, because continuing the for-each over
                    // a list that was just changed would throw ConcurrentModificationException.
                    break;
                }
            }
            // Reached when no item's code matches, including a device set to "en", because English
            // is not in the fixed set. English is then inserted first and marked selected, and
            // every other item stays unselected in sorted order.
            if (!found) {
                arrayList.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, true));
            }
            return arrayList;
        }

        @Override
        public final void onPostExecute(Object result) {
            // The result of doInBackground, always an ArrayList here, is cast to List and passed
            // on unchanged.
            final List list = (List) result;
            callback.onLanguagesLoaded(list);
        }

        @Override
        public final void onCancelled() {
            // A cancelled task reports onLoadCancelled instead of onLanguagesLoaded.
            callback.onLoadCancelled();
        }
    }

}
