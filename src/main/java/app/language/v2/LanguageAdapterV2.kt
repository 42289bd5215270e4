/*
 * Binds LanguageItem rows with a flag, name and radio button, using the item_list_language_v2
 * layout. It also marks the selected row by swapping the background of its container. The row
 * click handling is the LanguageClickListener from the v1 package, built with this adapter, the
 * row position and the holder. The views are found once per holder in LanguageViewHolderV2 and
 * refilled on every bind.
 */
package app.language.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.base.BaseViewHolder
import app.base.SimpleListAdapter
import app.base.SimpleListAdapter.IndexCallback
import app.language.v1.LanguageClickListener
import model.LanguageItem
import com.calvoria.phone.by.clap.findphone.lostphone.R

class LanguageAdapterV2(
    list: ArrayList<LanguageItem>,
    context: Context,
    val listener: IndexCallback
): SimpleListAdapter<BaseViewHolder>() {

    /**
     * This is the same list object the caller passed in, viewed as a List; nothing is copied.
     */
    val items: List<LanguageItem> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return LanguageViewHolderV2(LayoutInflater.from(parent.context).inflate(R.layout.item_list_language_v2, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns LanguageViewHolderV2.
        with(holder as LanguageViewHolderV2) {
            val item = items[position]
            flagImage.setImageResource(item.flagRes)
            languageText.text = item.name
            radioButton.apply {
                isChecked = false
                // The item's flag is Boolean?, so a null or false value leaves the radio button
                // unchecked.
                isChecked = item.selected == true
            }
            // The background is set on every bind, in both branches, so a recycled row never keeps
            // the previous item's selected look.
            container.setBackgroundResource(
                if (item.selected == true) {
                    R.drawable.bg_item_list_language_selected
                } else {
                    R.drawable.bg_item_list_language_normal
                }
            )
            // The position is fixed at bind time; if items shift without a rebind, the click still
            // reports the old index.
            clickView.setOnClickListener(LanguageClickListener(
                adapter = this@LanguageAdapterV2,
                position = position,
                holder = this
            ))
        }
    }

    override fun getItemCount(): Int = items.size

    class LanguageViewHolderV2(view: View): BaseViewHolder(view) {
        val flagImage: AppCompatImageView = view.findViewById(R.id.mImgFlag)!!
        val languageText: TextView = view.findViewById(R.id.mTvLanguage)!!
        val radioButton: RadioButton = view.findViewById(R.id.mRadioLanguage)!!
        val clickView: View = view.findViewById(R.id.mView)!!
        /**
         * Like the other lookups, this throws NullPointerException at creation if mViewContainer
         * is missing from the layout.
         */
        val container: RelativeLayout = view.findViewById(R.id.mViewContainer)!!
    }
}
