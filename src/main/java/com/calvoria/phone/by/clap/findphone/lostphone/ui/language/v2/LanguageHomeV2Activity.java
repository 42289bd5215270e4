/*
 * Shows a language picker screen whose list is filled by a background task and which may host a
 * native ad. initData styles the header from remote config and takes the RecyclerView and ad frame
 * from the binding. setupAds reads both of those views, so it relies on initData having run first;
 * if they are still null, its null checks skip the wiring. setupAds attaches an adapter over the
 * languages list, optionally inflates one of four ad layouts, then restarts LanguageLoadTask with
 * the device language code. The task builds and orders the list off the main thread and reports
 * start and finish to a LanguageLoadCallback; onDestroy releases the ad and cancels a running
 * task.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import task.AsyncTaskBase;
import app.base.BaseActivity;
import callback.LanguageResultListener;
import kotlin.collections.CollectionsKt;
import databinding.ActivityLanguageV2Binding;
import app.language.v2.LanguageAdapterV2;
import app.language.v2.LanguageHomeComparator;
import app.language.v2.LanguageLoadCallback;
import app.language.v2.LanguageHomeSelectListener;
import listener.AdLoadCallback;
import app.dialog.MultiClickListener;
import model.LanguageItem;
import kotlin.text.StringsKt;
import utils.ViewUtils;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class LanguageHomeV2Activity extends BaseActivity {

    /**
     * The same list instance is handed to the adapter in setupAds, so the adapter shows whatever
     * this list holds.
     */
    public final ArrayList languages = new ArrayList();
    public RecyclerView languageList;
    public LinearLayoutManager layoutManager;
    public FrameLayout adContainer;
    /**
     * Kept so a running load can be cancelled before a new one starts and again in onDestroy.
     */
    public LanguageLoadTask languageLoader;
    public NativeAdsMod nativeAds;

    @Override
    public ViewBinding createBinding() {
        return ActivityLanguageV2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The value 2 of show_screen_language switches to a light header: white background (-1),
        // black title text (-16777216) and a matching done icon. Any other value keeps the
        // layout's default look.
        if (FirebaseRemoteConfig.getInstance().getLong("show_screen_language") == 2L) {
            ((ActivityLanguageV2Binding)getBinding()).headerLayout.setBackgroundColor(-1);
            ((ActivityLanguageV2Binding)getBinding()).titleText.setTextColor(-16777216);
            ((ActivityLanguageV2Binding)getBinding()).doneButton.setImageResource(R.drawable.ic_done_v2);
        }
        BaseActivity.setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // These views are cached here because setupAds and the ad code use them; until this runs
        // they are null.
        languageList = ((ActivityLanguageV2Binding)getBinding()).languageRecycler;
        adContainer = ((ActivityLanguageV2Binding)getBinding()).nativeAdFrame;

    }

    @Override
    public void setupAds() {
        // The callback is created before the task so it can be passed in when the task starts at
        // the end of this method.
        LanguageLoadCallback callback = new LanguageLoadCallback(this);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Taps on a row go to a LanguageHomeSelectListener bound to this activity.
        LanguageAdapterV2 adapter = new LanguageAdapterV2(languages, this, new LanguageHomeSelectListener(this));
        if (languageList != null) {
            languageList.setLayoutManager(layoutManager);
        }
        if (languageList != null) {
            languageList.setHasFixedSize(true);
        }
        if (languageList != null) {
            languageList.setAdapter(adapter);
        }
        // Ad layout choice uses two remote values. A native size of 1 picks the medium layout and
        // any other value the small one; a button position of 1 puts the button above, any other
        // value below. For example, size 2 with position 0 inflates the small layout with the
        // button below.
        if (isShowNativeAds()) {
            if (adContainer != null) {
                // Clears the frame first so repeated calls never stack a second ad layout on top
                // of the first.
                adContainer.removeAllViews();
            }
            LayoutInflater inflater;
            long nativeAdSize = BaseActivity.getNativeLanguageSize();
            long isNativeLanguageButtonPosition = FirebaseRemoteConfig.getInstance().getLong("native_language_position_button");
            if (nativeAdSize == 1) {
                if (isNativeLanguageButtonPosition == 1) {
                    inflater = getLayoutInflater();
                    View inflate = inflater.inflate(R.layout.view_native_medium_border_button_above, null);
                    FrameLayout frameLayout = adContainer;
                    if (frameLayout != null) {
                        frameLayout.addView(inflate);
                    }
                } else {
                    inflater = getLayoutInflater();
                    View inflate = inflater.inflate(R.layout.view_native_medium_border_button_below, null);
                    FrameLayout frameLayout = adContainer;
                    if (frameLayout != null) {
                        frameLayout.addView(inflate);
                    }
                }
            } else {
                if (isNativeLanguageButtonPosition == 1) {
                    inflater = getLayoutInflater();
                    View inflate = inflater.inflate(R.layout.view_native_small_border_button_above, null);
                    FrameLayout frameLayout = adContainer;
                    if (frameLayout != null) {
                        frameLayout.addView(inflate);
                    }
                } else {
                    inflater = getLayoutInflater();
                    View inflate = inflater.inflate(R.layout.view_native_small_border_button_bellow, null);
                    FrameLayout frameLayout = adContainer;
                    if (frameLayout != null) {
                        frameLayout.addView(inflate);
                    }
                }
            }
            FrameLayout frameLayout = adContainer;
            // Every one of the four layouts must contain a view with id mNativeAdsLoading; if none
            // is found, nativeAds stays null and no ad is loaded.
            nativeAds = frameLayout != null ? (NativeAdsMod) frameLayout.findViewById(R.id.mNativeAdsLoading) : null;
            try {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Color.parseColor throws IllegalArgumentException on a malformed color string.
                // The catch below then drops the whole styled background, so the frame keeps its
                // existing look instead of crashing.
                gradientDrawable.setColor(Color.parseColor(BaseActivity.getAdsBackgroundColor()));
                // Rounded 12-pixel corners with a 2-pixel stroke in the configured stroke color.
                gradientDrawable.setCornerRadius(12.0f);
                gradientDrawable.setStroke(2, Color.parseColor(BaseActivity.getAdsStrokeColor()));
                FrameLayout frameLayout2 = adContainer;
                if (frameLayout2 != null) {
                    frameLayout2.setBackgroundDrawable(gradientDrawable);
                }
            } catch (Exception e) {
            }
            // Even with the ad layout inflated, the ad request is sent only when
            // ViewUtils.canLoadAds allows it.
            if (ViewUtils.canLoadAds(this)) {
                NativeAdsMod nativeAdsMod = nativeAds;
                if (nativeAdsMod != null) {
                    nativeAdsMod.loadAd(getString(R.string.g_native_language), new AdLoadCallback(this));
                }
            }
        }
        LanguageLoadTask languageLoadTask = languageLoader;
        // A status of 2 is the only state treated as running here; a task in that state is
        // cancelled so two loads never report to the same callback.
        if ((languageLoadTask != null ? languageLoadTask.status : 0) == 2 &&
                languageLoader != null) {
            languageLoadTask.cancel();
        }
        languageLoader = new LanguageLoadTask(this, callback);
        // Only the language part of the default locale is passed, such as "de" for German-Germany.
        // The task compares it exactly with each item's code.
        languageLoader.execute(new String[]{Locale.getDefault().getLanguage()});

    }


    @Override
    public void onDestroy() {
        // The ad is destroyed and the task cancelled before super.onDestroy, so neither can report
        // back to a finished activity.
        NativeAdsMod nativeAdsMod = nativeAds;
        if (nativeAdsMod != null) {
            nativeAdsMod.destroy();
        }
        LanguageLoadTask languageLoadTask = languageLoader;
        if (languageLoadTask != null && languageLoadTask.status == 2) {
            languageLoadTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setupActions() {
        ActivityLanguageV2Binding binding = (ActivityLanguageV2Binding) getBinding();
        // The done button's clicks are handled by a MultiClickListener created with 7 and this
        // activity.
        MultiClickListener listener = new MultiClickListener(7, this);
        binding.doneButton.setOnClickListener(listener);
    }


    // Inner class for loading languages
    public static final class LanguageLoadTask extends AsyncTaskBase {
        /**
         * Receives onLoadStarted before the background work and onLanguagesLoaded with the
         * finished list after it.
         */
        public final LanguageResultListener callback;

        public LanguageLoadTask(Context context, LanguageLoadCallback callback) {
            this.callback = callback;
        }

        // Function to capitalize the first letter of a string
        public static String capitalize(LanguageLoadTask task, String str) {
            // An empty string is returned unchanged. Otherwise a lowercase first character is
            // titlecased in the default locale and the rest is kept, so "german" becomes "German"
            // and "German" stays the same. The task argument is not used.
            if (str.length() > 0) {
                StringBuilder builder = new StringBuilder();
                char charAt = str.charAt(0);
                String valueOf = Character.isLowerCase(charAt) ?
                        ViewUtils.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
                String substring = str.substring(1);
                str = builder.append(valueOf).append(substring).toString();
            }
            return str;
        }

        @Override
        public ArrayList doInBackground(Object[] objArr) {
            String[] params = (String[]) objArr;

            ArrayList arrayList = new ArrayList();
            arrayList.clear();

            ArrayList arrayList2 = new ArrayList();
            arrayList2.clear();

            arrayList2.add(new LanguageItem("Arabic", "ar", R.drawable.ic_flag_arabic, false));
            arrayList2.add(new LanguageItem("Bulgarian", "bg", R.drawable.ic_flag_bulgaria, false));
            arrayList2.add(new LanguageItem("Chinese", "zh", R.drawable.ic_flag_china, false));
            arrayList2.add(new LanguageItem("Croatian", "hr", R.drawable.ic_flag_croatian, false));
            arrayList2.add(new LanguageItem("Czech", "cs", R.drawable.ic_flag_czech, false));
            arrayList2.add(new LanguageItem("Danish", "da", R.drawable.ic_flag_danish, false));
            arrayList2.add(new LanguageItem("Dutch", "nl", R.drawable.ic_flag_dutch, false));
            arrayList2.add(new LanguageItem("Finnish", "fi", R.drawable.ic_flag_finnish, false));
            arrayList2.add(new LanguageItem("France", "fr", R.drawable.ic_flag_french, false));
            arrayList2.add(new LanguageItem("German", "de", R.drawable.ic_flag_germany, false));
            arrayList2.add(new LanguageItem("Hindi", "hi", R.drawable.ic_flag_hindi, false));
            arrayList2.add(new LanguageItem("Hungarian", "hu", R.drawable.ic_flag_hungary, false));
            arrayList2.add(new LanguageItem("Indonesia", "in", R.drawable.ic_flag_indo, false));
            arrayList2.add(new LanguageItem("Irish", "ga", R.drawable.ic_flag_irish, false));
            arrayList2.add(new LanguageItem("Italy", "it", R.drawable.ic_flag_italy, false));
            arrayList2.add(new LanguageItem("Japan", "ja", R.drawable.ic_flag_japan, false));
            arrayList2.add(new LanguageItem("Korean", "ko", R.drawable.ic_flag_korean, false));
            arrayList2.add(new LanguageItem("Latvian", "lv", R.drawable.ic_flag_latvian, false));
            arrayList2.add(new LanguageItem("Lithuanian", "lt", R.drawable.ic_flag_lithuanian, false));
            arrayList2.add(new LanguageItem("Malay", "ms", R.drawable.ic_flag_malay, false));
            arrayList2.add(new LanguageItem("Norwegian", "no", R.drawable.ic_flag_norwegian, false));
            arrayList2.add(new LanguageItem("Polish", "pl", R.drawable.ic_flag_polish, false));
            arrayList2.add(new LanguageItem("Portuguese", "pt", R.drawable.ic_flag_portugal, false));
            arrayList2.add(new LanguageItem("Russian", "ru", R.drawable.ic_flag_russian, false));
            arrayList2.add(new LanguageItem("Serbian", "sr", R.drawable.ic_flag_serbian, false));
            arrayList2.add(new LanguageItem("Slovenia", "sl", R.drawable.ic_flag_slovenia, false));
            arrayList2.add(new LanguageItem("Spanish", "es", R.drawable.ic_flag_spanish, false));
            arrayList2.add(new LanguageItem("Swedish", "sv", R.drawable.ic_flag_swedish, false));
            arrayList2.add(new LanguageItem("Thailand", "th", R.drawable.ic_flag_thai, false));
            arrayList2.add(new LanguageItem("Turkish", "tr", R.drawable.ic_flag_turkish, false));
            arrayList2.add(new LanguageItem("Vietnamese", "vi", R.drawable.ic_flag_vietnam, false));
            // Every item starts unselected; at most one item is marked selected in the steps
            // below.
            arrayList.addAll(arrayList2);

            // Sort the languages
            if (arrayList.size() > 1) {
                // The order comes from LanguageHomeComparator, which is created with this task.
                Comparator<LanguageItem> languageComparator = new LanguageHomeComparator<>(this);
                CollectionsKt.sortWith(arrayList, languageComparator);
            }

            // Find the device language
            boolean hasSystemLanguage = false;
            // String.valueOf turns a null entry into the text "null", which matches no code, so
            // English is then selected.
            String language = String.valueOf(params[0]);
            for (Object languageItem : arrayList) {
                LanguageItem languageItem1 = (LanguageItem) languageItem;
                // The comparison is case-sensitive (ignoreCase false), so "DE" would not match
                // "de".
                if (StringsKt.equals(languageItem1.code, language, false)) {
                    languageItem1.selected = true;
                    hasSystemLanguage = true;
                    // The swap moves the matched language to index 0 and moves the first sorted
                    // item into its old slot. For "de", German goes to the top, then English is
                    // inserted ahead of it unselected, giving English, German, and then the rest
                    // with the swapped item out of sorted order.
                    Collections.swap(arrayList, arrayList.indexOf(languageItem1), 0);
                    arrayList.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, false));
                    // The loop stops at the first match; any later item with the same code stays
                    // unselected.
                    break;
                }
            }

            if (!hasSystemLanguage) {
                // No listed code matched, for example an "en" device or an unlisted language, so
                // English goes first and is the selected item.
                arrayList.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, true));
            }
            return arrayList;
        }

        @Override
        public void onPostExecute(Object list) {
            List<LanguageItem> languages = (List<LanguageItem>) list;
            // Runs after the background work and hands the completed, ordered list to the
            // callback.
            callback.onLanguagesLoaded(languages);
        }

        @Override
        public void onPreExecute() {
            // Runs before the background work starts, so the callback can react to the load
            // starting.
            callback.onLoadStarted();
        }
    }
}
