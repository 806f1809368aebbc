/*
 * On a row tap, moves the adapter's selection to this position, redraws the old and new rows, then
 * hands the item to the adapter's listener.
 */
package app.settings.ui

import android.view.View

class LanguageClickListener(
    private val adapter: LanguageAdapter,
    private val position: Int,
    private val language: LanguageItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val previousPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(previousPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.listener(language)
    }
}
