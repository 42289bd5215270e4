/*
 * Displays a list of LanguageItem rows, each showing a flag image, a name and a radio button.
 * onCreateViewHolder inflates item_list_language, and the holder looks up its views once.
 * onBindViewHolder then fills those views from items and gives the row a LanguageClickListener
 * that carries this adapter, the row position and the holder.
 */
package app.language.v1

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.base.BaseViewHolder
import app.base.SimpleListAdapter
import app.base.SimpleListAdapter.IndexCallback
import model.LanguageItem
import com.calvoria.phone.by.clap.findphone.lostphone.R

class LanguageAdapter(
    list: ArrayList<LanguageItem>,
    context: Context,
    val listener: IndexCallback
): SimpleListAdapter<BaseViewHolder>() {

    /**
     * This is the caller's list itself, exposed read-only and not copied, so edits the caller
     * makes to it appear on the next bind.
     */
    val items: List<LanguageItem> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_language, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates LanguageViewHolder.
        with(holder as LanguageViewHolder) {
            val item = items[position]
            flagImage.setImageResource(item.flagRes)
            languageText.text = item.name
            radioButton.apply {
                isChecked = false
                // A null selected counts as unchecked, because null == true is false.
                isChecked = item.selected == true
            }
            // The listener captures the position from this bind, so a click refers to the index
            // the row was last bound with.
            clickView.setOnClickListener(LanguageClickListener(
                adapter = this@LanguageAdapter,
                position = position,
                holder = this
            ))
        }
    }

    override fun getItemCount(): Int = items.size

    class LanguageViewHolder(view: View): BaseViewHolder(view) {
        /**
         * The !! throws at holder creation if the inflated layout lacks any of these ids.
         */
        val flagImage: AppCompatImageView = view.findViewById(R.id.mImgFlag)!!
        val languageText: TextView = view.findViewById(R.id.mTvLanguage)!!
        val radioButton: RadioButton = view.findViewById(R.id.mRadioLanguage)!!
        val clickView: View = view.findViewById(R.id.mView)!!
    }
}
