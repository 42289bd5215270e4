/*
 * Shows the sounds from SoundRepository as a three-column grid with a next button and a
 * gradient-painted title. The `sounds` list is the shared state: setupAds refills it from the
 * repository and hands it to the adapter. The adapter is built lazily through SoundAdapterFactory
 * and reused by every getAdapter call. A SoundSelectListener, given the binding and this activity,
 * receives item selections. The next text's click goes to an ActionClickListener.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.sound_first;

import data.SoundRepository;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseActivity;
import app.dialog.ActionClickListener;

import app.binding.FirstSoundBinding;

import kotlin.Lazy;

import utils.ViewUtils;

import app.adapter.SoundAdapter;
import app.adapter.SoundSelectListener;

import java.util.ArrayList;

public final class FirstSoundActivity extends BaseActivity {

    /**
     * Owned by the activity and handed to the adapter; setupAds clears it before refilling, so
     * repeated calls do not duplicate entries.
     */
    public final ArrayList sounds = new ArrayList<>();

    /**
     * Built on the first getValue call through SoundAdapterFactory; later calls return that same
     * adapter instance.
     */
    public final Lazy adapterLazy = kotlin.LazyKt.lazy(SoundAdapterFactory.instance);

    public FirstSoundActivity() {
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_first_sound, null, false);
        // Holds the ID of the most recent lookup, so the exception names the first view that was
        // missing; if tv_next is absent, id is still R.id.tv_next when the throw runs.
        int id;
        RecyclerView rcvSound = (RecyclerView) ViewUtils.findChildViewById(id = R.id.rcv_sound, root);
        if (rcvSound != null) {
            TextView tvNext = (TextView) ViewUtils.findChildViewById(id = R.id.tv_next, root);
            if (tvNext != null) {
                TextView tvTitle = (TextView) ViewUtils.findChildViewById(id = R.id.tv_title, root);
                if (tvTitle != null) {
                    return new FirstSoundBinding((ConstraintLayout) root, rcvSound, tvNext, tvTitle);
                }
            }
        }
        // Reached when any of the three required child views is not found in the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void setupAds() {
        // Cleared first so that the list holds only the repository's current sounds.
        sounds.clear();
        sounds.addAll(SoundRepository.getSounds());
        FirstSoundBinding firstSoundBinding = (FirstSoundBinding) getBinding();
        // Span count 3 lays the items out three per row, so seven sounds fill rows of 3, 3 and 1.
        GridLayoutManager recyclerView = new GridLayoutManager(this, 3);
        firstSoundBinding.recyclerView.setLayoutManager(recyclerView);
        firstSoundBinding.recyclerView.setAdapter(getAdapter());
        // The listener receives the binding and this activity, so a selection can act on both.
        getAdapter().listener = new SoundSelectListener(firstSoundBinding, this);
        getAdapter().setItems(sounds);
    }

    @Override
    public final void setupActions() {
        FirstSoundBinding firstSoundBinding = (FirstSoundBinding) getBinding();
        ActionClickListener tvNext = new ActionClickListener(this, 10);
        firstSoundBinding.nextText.setOnClickListener(tvNext);
    }

    @Override
    public final void initData() {
        int primaryColor = getColor(R.color.colorPrimary);
        int accentColor = getColor(R.color.color_ff5c00);
        Intrinsics.checkNotNullExpressionValue(getString(R.string.string_select_sound), "getString(R.string.string_select_sound)");
        TextPaint paint = ((FirstSoundBinding) getBinding()).titleText.getPaint();
        // The gradient size comes from the next button's text size, not the title's. With a text
        // size of 48 px it runs diagonally from (0,0) to (48,48), and CLAMP paints everything
        // beyond that corner in the accent color.
        float textSize = ((FirstSoundBinding) getBinding()).nextText.getTextSize();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        LinearGradient linearGradient = new LinearGradient(
                0.0F,
                0.0F,
                textSize,
                textSize,
                primaryColor,
                accentColor,
                tileMode
        );
        paint.setShader(linearGradient);
    }

    @Override
    public final void initViews() {
    }

    /**
     * Casts the lazily created value; the first call triggers SoundAdapterFactory.invoke.
     */
    public final SoundAdapter getAdapter() {
        return (SoundAdapter) adapterLazy.getValue();
    }
}
