/*
 * Shows a language picker: a vertical RecyclerView list of languages with flags, an optional
 * native ad above or below the confirm button, and a button whose click goes to an
 * ActionClickListener. initData stores the bound views in fields, and setupAds reads those fields
 * to wire the adapter and ad. setupAds then starts a LanguageLoadTask with the device language
 * code. The task builds and orders the language list off the main thread and passes it to a
 * LanguageResultHandler. onDestroy releases the ad view and cancels the task under the same status
 * check that setupAds uses before starting a new one.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.language;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.dialog.ActionClickListener;
import app.language.v1.LanguageAdapter;
import language.LanguageComparator;
import language.LanguageResultHandler;
import language.LanguageSelectListener;
import listener.AdLoadCallback;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import databinding.LanguageHomeBinding;
import listener.LanguageResultListener;
import model.LanguageItem;
import utils.ViewUtils;
import task.AsyncTaskBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class LanguageActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public NativeAdsMod nativeAdsView;
    public LanguageActivity.LanguageLoadTask loadTask;
    public FrameLayout adContainer;
    public LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter in setupAds. The load task builds its own separate list
     * and returns it through the result handler, so items reach the screen only through that
     * handler.
     */
    public final ArrayList languages = new ArrayList();

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        LanguageHomeBinding binding = LanguageHomeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public final void initData() {
        // Caches the list and ad container views from the binding. setupAds skips every step whose
        // field is still null, so if it ran before this, the list would get no adapter and no ad
        // would be added.
        RecyclerView list = ((LanguageHomeBinding) this.getBinding()).recyclerView;
        this.recyclerView = list;
        FrameLayout container = ((LanguageHomeBinding) this.getBinding()).nativeAdsContainer;
        this.adContainer = container;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void setupAds() {
        BaseActivity.setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Built before the task so the same handler instance receives the loaded list or the
        // cancellation from the task created below.
        LanguageResultHandler resultHandler = new LanguageResultHandler(this);
        // orientation 1 is vertical
        this.layoutManager = new LinearLayoutManager(this, 1, false);
        // Each row's selection goes to a LanguageSelectListener bound to this activity. The
        // adapter starts on the possibly empty languages field.
        LanguageAdapter adapter = new LanguageAdapter(
                this.languages,
                this,
                new LanguageSelectListener(this)
        );
        // Each use of recyclerView is null-checked separately, so a missing view skips that step
        // instead of crashing.
        RecyclerView rv = this.recyclerView;
        if (rv != null) {
            LinearLayoutManager manager = this.layoutManager;
            rv.setLayoutManager(manager);
        }

        RecyclerView rvNext = this.recyclerView;
        if (rvNext != null) {
            rvNext.setHasFixedSize(true);
        }

        rvNext = this.recyclerView;
        if (rvNext != null) {
            rvNext.setAdapter(adapter);
        }
        if (isShowNativeAds()) {
            FrameLayout container = this.adContainer;
            if (container != null) {
                // Clears any earlier ad layout so repeated calls leave only one inflated ad view
                // in the container.
                container.removeAllViews();
            }
            // Two remote values pick one of four layouts. A size of 1 selects a medium layout, and
            // any other value selects a small one. A button position of 1 puts the button above,
            // and any other value puts it below. For example, size 1 with position 0 inflates
            // view_native_medium_button_below. A key with no value reads as 0 and so gets the
            // below variant.
            long nativeSize = BaseActivity.getNativeLanguageSize();
            long buttonPosition = FirebaseRemoteConfig.getInstance().getLong("native_language_position_button");
            View adView;
            if (nativeSize == 1L) {
                if (buttonPosition == 1L) {
                    adView = this.getLayoutInflater().inflate(R.layout.view_native_medium_button_above, null);
                    FrameLayout parent = this.adContainer;
                    if (parent != null) {
                        parent.addView(adView);
                    }
                }
                else {
                    adView = this.getLayoutInflater().inflate(R.layout.view_native_medium_button_below, null);
                    FrameLayout parent = this.adContainer;
                    if (parent != null) {
                        parent.addView(adView);
                    }
                }
            }
            else if (buttonPosition == 1L) {
                adView = this.getLayoutInflater().inflate(R.layout.view_native_small_button_above, null);
                FrameLayout parent = this.adContainer;
                if (parent != null) {
                    parent.addView(adView);
                }
            }
            else {
                adView = this.getLayoutInflater().inflate(R.layout.view_native_small_button_bellow, null);
                FrameLayout parent = this.adContainer;
                if (parent != null) {
                    parent.addView(adView);
                }
            }
            FrameLayout adParent = this.adContainer;
            // Each of the four layouts is expected to contain a NativeAdsMod with this id. If the
            // container is null, the lookup is skipped and the field becomes null, so no ad is
            // loaded and onDestroy has nothing to destroy.
            NativeAdsMod adsMod = adParent != null ? (NativeAdsMod) adParent.findViewById(R.id.mNativeAdsLoading) : null;  // id:mNativeAdsLoading
            this.nativeAdsView = adsMod;
            // Loads only when ViewUtils.canLoadAds allows it and the view was found. The ad unit
            // comes from the g_native_language string resource.
            if (ViewUtils.canLoadAds(this) && this.nativeAdsView != null) {
                adsMod.loadAd(this.getString(R.string.g_native_language), new AdLoadCallback(this));
            }
        }
        // An earlier task is cancelled only when its status field equals 2. A missing task counts
        // as status 0 and is left alone, and the new task always replaces the field.
        AsyncTaskBase previousTask = this.loadTask;

        int previousStatus = previousTask != null ? previousTask.status : 0;
        if (previousStatus == 2) {
            if (previousTask != null) {
                previousTask.cancel();
            }
        }

        // The device language code becomes params[0] in doInBackground, where it is matched
        // exactly against each item's code.
        String languageCode = Locale.getDefault().getLanguage();
        this.loadTask = new LanguageLoadTask(this, resultHandler);
        this.loadTask.execute(new String[]{languageCode});
    }

    @Override
    public final void setupActions() {
        LanguageHomeBinding binding = (LanguageHomeBinding) this.getBinding();
        // The confirm button gets a shared ActionClickListener built with this activity and the
        // value 4.
        ActionClickListener clickListener = new ActionClickListener(this, 4);
        binding.button.setOnClickListener(clickListener);
    }

    @Override
    public final void onDestroy() {
        // Destroys the native ad before super.onDestroy, using the view found in setupAds.
        NativeAdsMod adsMod = this.nativeAdsView;
        if (adsMod != null) {
            adsMod.destroy();
        }

        // Uses the same status check as setupAds, so the callback built with this activity is not
        // left with a running task.
        AsyncTaskBase task = this.loadTask;
        int taskStatus = task != null ? task.status : 0;
        if (taskStatus == 2) {
            if (task != null) {
                task.cancel();
            }
        }

        super.onDestroy();
    }

    /**
     * Builds the language list in the background and forwards either the result or the
     * cancellation to its callback. The Context argument is not stored.
     */
    public static final class LanguageLoadTask extends AsyncTaskBase {
        public final LanguageResultListener callback;

        public LanguageLoadTask(Context context, LanguageResultHandler callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final ArrayList doInBackground(Object[] paramsProvided) {
            Object[] params = paramsProvided;

            // The method returns 32 items: 31 fixed languages plus English at index 0, with
            // exactly one item marked selected.
            ArrayList languages = new ArrayList();

            languages.clear();
            ArrayList languageItems = new ArrayList();
            languageItems.clear();

            // All 31 fixed items start unselected, so at most one can become selected in the loop
            // below.
            Boolean isSelected = false;
            languageItems.add(new LanguageItem("Arabic", "ar", R.drawable.ic_flag_arabic, isSelected));
            languageItems.add(new LanguageItem("Bulgarian", "bg", R.drawable.ic_flag_bulgaria, isSelected));
            languageItems.add(new LanguageItem("Chinese", "zh", R.drawable.ic_flag_china, isSelected));
            languageItems.add(new LanguageItem("Croatian", "hr", R.drawable.ic_flag_croatian, isSelected));
            languageItems.add(new LanguageItem("Czech", "cs", R.drawable.ic_flag_czech, isSelected));
            languageItems.add(new LanguageItem("Danish", "da", R.drawable.ic_flag_danish, isSelected));
            languageItems.add(new LanguageItem("Dutch", "nl", R.drawable.ic_flag_dutch, isSelected));
            languageItems.add(new LanguageItem("Finnish", "fi", R.drawable.ic_flag_finnish, isSelected));
            languageItems.add(new LanguageItem("France", "fr", R.drawable.ic_flag_french, isSelected));
            languageItems.add(new LanguageItem("German", "de", R.drawable.ic_flag_germany, isSelected));
            languageItems.add(new LanguageItem("Hindi", "hi", R.drawable.ic_flag_hindi, isSelected));
            languageItems.add(new LanguageItem("Hungarian", "hu", R.drawable.ic_flag_hungary, isSelected));
            languageItems.add(new LanguageItem("Indonesia", "in", R.drawable.ic_flag_indo, isSelected));
            languageItems.add(new LanguageItem("Irish", "ga", R.drawable.ic_flag_irish, isSelected));
            languageItems.add(new LanguageItem("Italy", "it", R.drawable.ic_flag_italy, isSelected));
            languageItems.add(new LanguageItem("Japan", "ja", R.drawable.ic_flag_japan, isSelected));
            languageItems.add(new LanguageItem("Korean", "ko", R.drawable.ic_flag_korean, isSelected));
            languageItems.add(new LanguageItem("Latvian", "lv", R.drawable.ic_flag_latvian, isSelected));
            languageItems.add(new LanguageItem("Lithuanian", "lt", R.drawable.ic_flag_lithuanian, isSelected));
            languageItems.add(new LanguageItem("Malay", "ms", R.drawable.ic_flag_malay, isSelected));
            languageItems.add(new LanguageItem("Norwegian", "no", R.drawable.ic_flag_norwegian, isSelected));
            languageItems.add(new LanguageItem("Polish", "pl", R.drawable.ic_flag_polish, isSelected));
            languageItems.add(new LanguageItem("Portuguese", "pt", R.drawable.ic_flag_portugal, isSelected));
            languageItems.add(new LanguageItem("Russian", "ru", R.drawable.ic_flag_russian, isSelected));
            languageItems.add(new LanguageItem("Serbian", "sr", R.drawable.ic_flag_serbian, isSelected));
            languageItems.add(new LanguageItem("Slovenia", "sl", R.drawable.ic_flag_slovenia, isSelected));
            languageItems.add(new LanguageItem("Spanish", "es", R.drawable.ic_flag_spanish, isSelected));
            languageItems.add(new LanguageItem("Swedish", "sv", R.drawable.ic_flag_swedish, isSelected));
            languageItems.add(new LanguageItem("Thailand", "th", R.drawable.ic_flag_thai, isSelected));
            languageItems.add(new LanguageItem("Turkish", "tr", R.drawable.ic_flag_turkish, isSelected));
            languageItems.add(new LanguageItem("Vietnamese", "vi", R.drawable.ic_flag_vietnam, isSelected));

            languages.addAll(languageItems);
            // Ordering comes from LanguageComparator, which is given this task. Sorting happens
            // before the device-language move, so that move overrides the comparator order.
            if (languages.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(languages, new LanguageComparator<>(this));
            }

            // The device language is moved to the top and selected; English goes first either way
            boolean hasEnglish = false;
            int size = languages.size();
            // If params[0] is null, String.valueOf gives "null", which matches no code and leads
            // to the English default.
            String languageCode = String.valueOf(params[0]);
            for (int i = 0; i < size; i++) {
                LanguageItem languageItem = (LanguageItem) languages.get(i);
                // The match is case-sensitive and stops at the first hit. The list has no "en"
                // item, so an English device language always takes the branch after the loop.
                if (kotlin.text.StringsKt.equals(languageItem.code, languageCode, false)) {
                    hasEnglish = true;
                    languageItem.selected = true;
                    // The swap puts the matched item at index 0 and moves the former first item to
                    // the matched item's old slot. Inserting English then pushes the matched item
                    // to index 1. For example, if "de" sits at index 9, it ends at index 1, and
                    // the item that was at index 0 ends at index 10.
                    Collections.swap(languages, languages.indexOf(languageItem), 0);
                    languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, false));
                    break;
                }
            }

            // When no code matched, English is inserted already selected, so the list still has
            // exactly one selected item.
            if (!hasEnglish) {
                languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, true));
            }

            return languages;
        }

        @Override
        public final void onCancelled() {
            // Cancellation is reported to the callback, and no list is delivered.
            callback.onCancelled();
        }

        @Override
        public final void onPostExecute(Object laguages) {
            // The list from doInBackground is cast back and handed to the callback.
            List languages = (List) laguages;
            callback.onLanguagesLoaded(languages);
        }

        /**
         * task.getClass() throws on a null task before any text is touched.
         */
        public static final String capitalize(LanguageActivity.LanguageLoadTask task, String text) {
            task.getClass();
            // An empty string is returned unchanged. Otherwise only the first character can
            // change, and the rest is appended as it was.
            if (text.length() > 0) {
                StringBuilder strbldr = new StringBuilder();
                char chrAtIndex = text.charAt(0);
                // Only a lowercase first character is title-cased, using the default locale, so
                // "english" becomes "English" while "English" and "1abc" stay the same.
                String capitalized = Character.isLowerCase(chrAtIndex) ? kotlin.text.CharsKt.titlecase(chrAtIndex, Locale.getDefault()) : String.valueOf(chrAtIndex);
                strbldr.append(capitalized);
                String capitalized_str = text.substring(1);
                strbldr.append(capitalized_str);
                text = strbldr.toString();
            }
            return text;
        }
    }
}
