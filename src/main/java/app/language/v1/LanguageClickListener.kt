/*
 * A click listener that keeps an IndexCallback and a row position from construction. The secondary
 * constructors take the callback from either language adapter.
 */
package app.language.v1

import android.view.View
import app.base.BaseViewHolder
import app.base.SimpleListAdapter.IndexCallback
import app.language.v2.LanguageAdapterV2

/** A language row tap: hands the row's position to the screen's IndexCallback, which selects it. */
class LanguageClickListener(private val listener: IndexCallback, private val position: Int) : View.OnClickListener {

    /**
     * The position is fixed when the listener is made. If rows shift without being rebound, a tap
     * reports the old index.
     */
    constructor(adapter: LanguageAdapter, position: Int, holder: BaseViewHolder) : this(adapter.listener, position)

    constructor(adapter: LanguageAdapterV2, position: Int, holder: BaseViewHolder) : this(adapter.listener, position)

    override fun onClick(view: View) {
        listener.accept(position)
    }
}
