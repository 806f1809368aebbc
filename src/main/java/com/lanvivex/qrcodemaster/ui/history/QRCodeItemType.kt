/*
 * Wraps one saved QR code as an entry in the history list, shown with view type 0.
 */
package com.lanvivex.qrcodemaster.ui.history

import com.lanvivex.qrcodemaster.data.model.QRCodeItem

data class QRCodeItemType(
    val qrCodeItem: QRCodeItem
) : HistoryItem()
