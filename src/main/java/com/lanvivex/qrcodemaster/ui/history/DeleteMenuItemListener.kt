/*
 * Forwards the popup menu's delete entry for one history row to the adapter's onDeleteClick
 * callback and returns true to mark the click handled. Any other menu item returns false, so the
 * menu can pass it on.
 */
package com.lanvivex.qrcodemaster.ui.history

import android.view.MenuItem
import android.widget.PopupMenu
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.data.model.QRCodeItem

class DeleteMenuItemListener(private val adapter: HistoryAdapter, val qrCodeItem : QRCodeItem) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                adapter.onDeleteClick(qrCodeItem)
                true
            }

            else -> false
        }
    }
}
