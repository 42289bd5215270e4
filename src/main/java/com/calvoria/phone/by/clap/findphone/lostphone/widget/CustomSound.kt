/*
 * Builds its own icon and label views in code, stacked and centred, and bind copies a SoundItem
 * into them. The chip keeps the item's name, so getTitle can report which sound it shows.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import model.SoundItem

/** One sound chip of the home screen: the sound's picture over its name; the chosen one is tinted. */
class CustomSound @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val iconView = ImageView(context)
    private val titleView = TextView(context)
    private var soundTitle: String? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Sizes scale by screen density and toInt truncates: at density 1.5 the padding is 12 px
        // and the icon is 72 px square.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        val iconSize = (48 * resources.displayMetrics.density).toInt()
        addView(iconView, LayoutParams(iconSize, iconSize))
        titleView.gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** The name of the bound sound, or null before bind. */
    fun getTitle(): String? = soundTitle

    fun bind(item: SoundItem) {
        soundTitle = item.name
        iconView.setImageResource(item.iconRes)
        titleView.text = item.name
        // A null selected counts as not selected. isSelected is set first because the background
        // choice on the next line reads it.
        isSelected = item.selected == true
        setBackgroundColor(if (isSelected) SELECTED_COLOR else Color.TRANSPARENT)
    }

    companion object {
        /**
         * The alpha byte 0x33 out of 0xFF is about 20% opaque, so the tint stays light.
         */
        private const val SELECTED_COLOR = 0x33FF5C00
    }
}
