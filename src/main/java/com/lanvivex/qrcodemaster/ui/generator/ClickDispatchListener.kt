package com.lanvivex.qrcodemaster.ui.generator

import android.view.View
import android.widget.PopupMenu
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.data.model.QRCodeItem
import com.lanvivex.qrcodemaster.ui.history.HistoryAdapter
import com.lanvivex.qrcodemaster.ui.history.DeleteMenuItemListener
import com.lanvivex.qrcodemaster.ui.main.MenuItem

/**
 * Click listener shared by several list items; [kind] selects which callback of [target]
 * receives [payload], or opens the history item's popup menu.
 */
class ClickDispatchListener(
    private val target: Any,
    private val kind: Int,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        // kind and payload must match: 0 sends a QRTypeItem and 1 a QRCodeItem to an adapter, 2
        // opens a popup for a QRCodeItem, and any other value sends a MenuItem. A mismatch throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val adapter = target as GeneratorAdapter
                val item = payload as QRTypeItem
                adapter.onTypeClick(item)
            }
            1 -> {
                val adapter = target as HistoryAdapter
                val qr = payload as QRCodeItem
                adapter.onItemClick(qr)
            }
            2 -> {
                val adapter = target as HistoryAdapter
                val qr = payload as QRCodeItem
                // The popup is anchored to the clicked view and uses its context.
                val popup = PopupMenu(v.context, v)
                popup.inflate(R.menu.menu_history_item)
                // The delete entry is forwarded to the adapter's onDeleteClick along with this item.
                popup.setOnMenuItemClickListener(
                    DeleteMenuItemListener(adapter, qr)
                )
                popup.show()
            }
            else -> {
                val adapter = target as GeneratorAdapter
                val item = payload as MenuItem
                // This calls the onTypeClick overload that accepts a MenuItem.
                adapter.onTypeClick(item)
            }
        }
    }
}
