/*
 * Shows a list of app languages the user can pick from and saves the choice. Setup binds the list
 * and the ad container. It may fill the container with one of four native ad layouts chosen by
 * remote config. It also starts a background task that builds the language list with the device
 * language preselected, and reports the result or a cancellation to a listener built with this
 * activity. The done menu item saves the first selected language and a settings flag, then passes
 * an interstitial-ad check before going on.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.datastore.preferences.protobuf.SharedPrefsProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import task.DelayedAction;
import app.ads2.InterstitialAdManager;
import app.base.BaseActivity;
import app.base.DispatchListener;
import callback.TaskCallback;
import kotlin.collections.CollectionsKt;
import databinding.LanguageHomeBinding;
import app.dialog.ActionClickListener;
import androidx.viewbinding.ViewBinding;
import app.language.v1.LanguageAdapter;
import language.LanguageClickListener;
import app.language.v1.LanguageComparator;
import language.LanguageResultListener;
import listener.AdLoadCallback;
import model.LanguageItem;
import app.settings.ClapSettings;
import app.settings.LocaleUtils;
import task.AsyncTaskBase;
import kotlin.text.StringsKt;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class LanguageHomeActivity extends BaseActivity {
  /**
   * saveLanguageAndFinish reads the selected flags from this same list instance, which is also
   * handed to the adapter.
   */
  public final ArrayList<LanguageItem> languages = new ArrayList<>();
  public NativeAdsMod nativeAds;
  public FrameLayout adContainer;
  public RecyclerView recyclerView;
  public LinearLayoutManager mLinearLayoutManager;
  /**
   * Kept so that a later setupAds call and onDestroy can cancel a task that is still running.
   */
  public LanguageListTask languageTask;

  @Override
  public ViewBinding createBinding() {
    return LanguageHomeBinding.inflate(getLayoutInflater());
  }

  @Override
  public void initViews() {
  }

  @Override
  public void initData() {
    // Both views are looked up here. setupAds null-checks them, so if this has not run first, that
    // setup is skipped without an error.
    recyclerView = ((LanguageHomeBinding) getBinding()).recyclerView;
    adContainer = ((LanguageHomeBinding) getBinding()).adContainer;
  }

  @Override
  public void setupAds() {
    LanguageResultListener languageResultListener =
        new LanguageResultListener(this);
    // The manager is stored in a field, while the adapter and result listener stay local. The
    // adapter works on the shared languages list.
    mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    LanguageAdapter languageAdapter =
        new LanguageAdapter(
            languages,
            this,
            new LanguageClickListener(this)
        );
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView != null) {
      recyclerView.setLayoutManager(mLinearLayoutManager);
    }
    RecyclerView recyclerView2 = this.recyclerView;
    if (recyclerView2 != null) {
      recyclerView2.setHasFixedSize(true);
    }
    RecyclerView recyclerView3 = this.recyclerView;
    if (recyclerView3 != null) {
      recyclerView3.setAdapter(languageAdapter);
    }
    if (isShowNativeAds()) {
      ViewGroup viewGroup = adContainer;
      if (viewGroup != null) {
        // Cleared first so that calling setup again does not stack a second ad layout in the
        // container.
        viewGroup.removeAllViews();
      }
      // Size 1 picks the medium layouts and any other value picks the small ones. A button flag of
      // 1 puts the button above, and any other value puts it below. For example, size 2 with
      // button 0 inflates the small layout with the button below. FirebaseRemoteConfig returns 0
      // for a long key that has no value.
      long nativeSize = getNativeLanguageSize();
      long nativeButton = FirebaseRemoteConfig
          .getInstance()
          .getLong("native_language_position_button");
      if (nativeSize == 1L) {
        if (nativeButton == 1L) {
          View inflate =
              getLayoutInflater()
                  .inflate(
                      R.layout.view_native_medium_button_above,
                      null);

          ViewGroup viewGroup2 = adContainer;
          if (viewGroup2 != null) {
            viewGroup2.addView(inflate);
          }

        } else {
          View inflate =
              getLayoutInflater().inflate(
                  R.layout.view_native_medium_button_below,
                  null);
          ViewGroup viewGroup3 = adContainer;
          if (viewGroup3 != null) {
            viewGroup3.addView(inflate);
          }
        }

      } else if (nativeButton == 1L) {
        View inflate =
            getLayoutInflater()
                .inflate(
                    R.layout.view_native_small_button_above,
                    null);
        ViewGroup viewGroup5 = this.adContainer;
        if (viewGroup5 != null) {
          viewGroup5.addView(inflate);
        }

      } else {
        View inflate =
            getLayoutInflater()
                .inflate(
                    R.layout.view_native_small_button_bellow,
                    null);
        ViewGroup viewGroup6 = this.adContainer;
        if (viewGroup6 != null) {
          viewGroup6.addView(inflate);
        }

      }

      View view2 = this.adContainer;
      if (view2 != null) {
        // The ad view is found by id inside whichever layout was inflated. If that layout has no
        // such id, nativeAds ends up null and no ad is loaded.
        View findViewById2 = view2.findViewById(R.id.mNativeAdsLoading);
        this.nativeAds = (NativeAdsMod) findViewById2;
      } else {
        this.nativeAds = null;
      }

      // An ad load is only started when the network is reachable. Otherwise the placeholder layout
      // stays in the container.
      if (ViewUtils.isNetworkAvailable(this)) {
        NativeAdsMod nativeAddsMod4 = this.nativeAds;
        if (nativeAddsMod4 != null) {
          nativeAddsMod4.loadAd(getString(R.string.g_native_language),
              new AdLoadCallback(this));
        }
      }
    }


    LanguageListTask languageListTask = this.languageTask;
    // A previous task is cancelled only when its status equals 2, so that two tasks do not both
    // deliver results to the listener.
    if ((languageListTask != null ? languageListTask.status : 0) == 2
        && languageListTask != null) {
      languageListTask.cancel();
    }
    // Only the bare language part of the default locale is passed to the task, which matches it
    // against each item's code.
    Locale locale = Locale.getDefault();
    String language = locale.getLanguage();
    LanguageListTask languageListTask2 =
        new LanguageListTask(this, languageResultListener);
    this.languageTask = languageListTask2;
    languageListTask2.execute(new String[]{language});

  }

  @Override
  public void setupActions() {
    // Set the click action for the done button
    ((LanguageHomeBinding) getBinding()).doneButton.setOnClickListener(new ActionClickListener(this, 5));
  }

  /**
   * Only the first item flagged as selected is applied, because the loop breaks after saving it.
   * If no item is selected, nothing is saved, but the interstitial step below still runs.
   */
  public void saveLanguageAndFinish() {
    for (LanguageItem data : languages) {
      boolean isSelected = Boolean.TRUE.equals(data.selected);
      if (isSelected) {
        LocaleUtils.setLanguage(this, data.code);
        // The shared preferences handle is static and created lazily, so the first caller anywhere
        // initialises it for everyone else.
        if (ClapSettings.preferences == null) {
          ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences sp = ClapSettings.preferences;
        SharedPreferences.Editor editor = sp != null ? sp.edit() : null;
        if (editor != null) {
          // Stores 1 under this key in the clap_setting preferences alongside the locale change.
          // The write is asynchronous through apply.
          editor.putInt("user_setting_language", 1);
        }
        if (editor != null) {
          editor.apply();
        }
        break;
      }
    }
    DispatchListener action = new DispatchListener(4, this);
    // If no interstitial is loaded, the action runs at once and a load is started for later. If
    // one is loaded and its interval has passed, a loading dialog shows and the delayed action
    // runs after 2000 ms. Otherwise the action runs immediately.
    if (!InterstitialAdManager.getInstance().isAdLoaded()) {
      action.onComplete();
      InterstitialAdManager.getInstance().loadAd();
    } else if (InterstitialAdManager.getInstance().isIntervalElapsed()) {
      showLoadingDialog();
      new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 4, action), 2000);
    } else {
      action.onComplete();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_done, menu);
    return true;
  }

  @Override
  public void onDestroy() {
    NativeAdsMod nativeAddsMod2 = nativeAds;
    if (nativeAddsMod2 != null) {
      nativeAddsMod2.destroy();
    }

    LanguageListTask languageListTask = this.languageTask;
    if (languageListTask != null && languageListTask.status == 2) {
      languageListTask.cancel();
    }
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    int itemId = menuItem.getItemId();
    // For the home button, if no interstitial is configured for going back, the activity finishes
    // at once. Otherwise the finish path goes through showInterstitialAd with a callback.
    if (itemId == android.R.id.home) {
      if (!isShowInterBackActivity()) {
        finish();
        return true;
      }
      showInterstitialAd(new com.google.firebase.components.CallbackDispatcher(10, this));
    }
    if (itemId == R.id.menu_done) {
      saveLanguageAndFinish();
    }

    // Returns true for every item, including ids this method does not handle.
    return true;
  }

  /**
   * Builds the language list off the main thread and delivers it to a TaskCallback. The callback's
   * onLanguagesLoaded receives the list after the task finishes, and onLoadFailed is called when
   * the task is cancelled.
   */
  public static final class LanguageListTask extends AsyncTaskBase {

    public final TaskCallback callback;

    public LanguageListTask(
        Context context,
        LanguageResultListener callback
    ) {
      this.callback = callback;
    }

    @Override
    public final ArrayList doInBackground(Object[] params) {
      // execute must be given at least one string, because only element 0 is read below.
      String[] strArr2 = (String[]) params;
      ArrayList languageList = new ArrayList();
      languageList.clear();
      ArrayList languages = new ArrayList();
      languages.clear();
      // Builds 31 entries, all unselected, each with a display name, code and flag drawable.
      // English is added last, so the list holds 32 items in total.
      languages.add(new LanguageItem(
          "Arabic", "ar", R.drawable.ic_flag_arabic, false));
      languages.add(new LanguageItem(
          "Bulgarian", "bg", R.drawable.ic_flag_bulgaria, false));
      languages.add(new LanguageItem(
          "Chinese", "zh", R.drawable.ic_flag_china, false));
      languages.add(new LanguageItem(
          "Croatian", "hr", R.drawable.ic_flag_croatian, false));
      languages.add(new LanguageItem(
          "Czech", "cs", R.drawable.ic_flag_czech, false));
      languages.add(new LanguageItem(
          "Danish", "da", R.drawable.ic_flag_danish, false));
      languages.add(new LanguageItem(
          "Dutch", "nl", R.drawable.ic_flag_dutch, false));
      languages.add(new LanguageItem(
          "Finnish", "fi", R.drawable.ic_flag_finnish, false));
      languages.add(new LanguageItem(
          "France", "fr", R.drawable.ic_flag_french, false));
      languages.add(new LanguageItem(
          "German", "de", R.drawable.ic_flag_germany, false));
      languages.add(new LanguageItem(
          "Hindi", "hi", R.drawable.ic_flag_hindi, false));
      languages.add(new LanguageItem(
          "Hungarian", "hu", R.drawable.ic_flag_hungary, false));
      languages.add(new LanguageItem(
          "Indonesia", "in", R.drawable.ic_flag_indo, false));
      languages.add(new LanguageItem(
          "Irish", "ga", R.drawable.ic_flag_irish, false));
      languages.add(new LanguageItem(
          "Italy", "it", R.drawable.ic_flag_italy, false));
      languages.add(new LanguageItem(
          "Japan", "ja", R.drawable.ic_flag_japan, false));
      languages.add(new LanguageItem(
          "Korean", "ko", R.drawable.ic_flag_korean, false));
      languages.add(new LanguageItem(
          "Latvian", "lv", R.drawable.ic_flag_latvian, false));
      languages.add(new LanguageItem(
          "Lithuanian", "lt", R.drawable.ic_flag_lithuanian, false));
      languages.add(new LanguageItem(
          "Malay", "ms", R.drawable.ic_flag_malay, false));
      languages.add(new LanguageItem(
          "Norwegian", "no", R.drawable.ic_flag_norwegian, false));
      languages.add(new LanguageItem(
          "Polish", "pl", R.drawable.ic_flag_polish, false));
      languages.add(new LanguageItem(
          "Portuguese", "pt", R.drawable.ic_flag_portugal, false));
      languages.add(new LanguageItem(
          "Russian", "ru", R.drawable.ic_flag_russian, false));
      languages.add(new LanguageItem(
          "Serbian", "sr", R.drawable.ic_flag_serbian, false));
      languages.add(new LanguageItem(
          "Slovenia", "sl", R.drawable.ic_flag_slovenia, false));
      languages.add(new LanguageItem(
          "Spanish", "es", R.drawable.ic_flag_spanish, false));
      languages.add(new LanguageItem(
          "Swedish", "sv", R.drawable.ic_flag_swedish, false));
      languages.add(new LanguageItem(
          "Thailand", "th", R.drawable.ic_flag_thai, false));
      languages.add(new LanguageItem(
          "Turkish", "tr", R.drawable.ic_flag_turkish, false));
      languages.add(new LanguageItem(
          "Vietnamese", "vi", R.drawable.ic_flag_vietnam, false));
      languageList.addAll(languages);
      // The order comes from LanguageComparator, and sorting is skipped for lists with one item or
      // none.
      if (languageList.size() > 1) {
        CollectionsKt.sortWith(
            languageList,
            new LanguageComparator(this)
        );
      }

      String language = String.valueOf(strArr2[0]);
      boolean found = false;
      Iterator it = languageList.iterator();
      while (true) {
        if (it.hasNext()) {
          LanguageItem object = (LanguageItem) it.next();
          LanguageItem languageItem = object;
          // The match is a case-sensitive test of whether the item's code contains the device
          // language. For example, with device language "de", German is flagged as selected and
          // swapped to index 0. The item that was at index 0 moves to German's old slot. English
          // is then inserted in front, so German ends up second.
          if (StringsKt.contains(languageItem.code, language, false)) {
            languageItem.selected = true;

            int indexOf = languageList.indexOf(languageItem);
            found = true;
            Collections.swap(languageList, indexOf, 0);
            // When a match is found, English is added unselected, so only the matched language is
            // preselected.
            languageList.add(0, new LanguageItem("English", "en",
                    R.drawable.ic_flag_english, false));

            // Stops at the first match, so at most one item is flagged as selected.
            break;
          }
        } else {
          break;
        }
      }
      // If nothing matched, for example when the device language is "en" and no code contains it,
      // English goes first and is preselected.
      if (!found) {
        languageList.add(
            0,
            new LanguageItem(
                "English",
                "en",
                R.drawable.ic_flag_english,
                true
            )
        );
      }

      return languageList;
    }

    @Override
    public final void onPostExecute(Object result) {
      List list2 = (List) result;
      TaskCallback taskCallback =
          callback;
      // The sorted list with English in front is passed straight to the listener.
      taskCallback.onLanguagesLoaded(list2);

    }

    @Override
    public final void onCancelled() {

      TaskCallback taskCallback =
          callback;
      // A cancelled task reports a failure through the callback, so the listener is told in both
      // outcomes.
      taskCallback.onLoadFailed();
    }

    /**
     * Upper-cases only the first character, using the default locale, and only when it is lower
     * case. For example, "arabic" becomes "Arabic". An empty string is returned as it is.
     */
    public static String capitalizeFirst(
        LanguageListTask languageListTask,
        String str
    ) {
      if (str.length() > 0) {
        StringBuilder sb2 = new StringBuilder();
        char charAt = str.charAt(0);
        if (Character.isLowerCase(charAt)) {
          Locale locale = Locale.getDefault();
          sb2.append(ViewUtils.toUpperCase(charAt, locale));
        } else {
          sb2.append(charAt);
        }
        String substring = str.substring(1);
        sb2.append(substring);
        str = sb2.toString();
      }
      return str;
    }
  }

}
