/*
 * Stores the bitmap as a PNG in app storage on the IO dispatcher, then inserts a history item with
 * the content, the type and the current time. If the write failed, the path is null and the item
 * is still inserted.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.content.Context
import android.graphics.Bitmap
import com.lanvivex.qrcodemaster.data.model.QRCodeItem
import com.lanvivex.qrcodemaster.data.model.QRCodeType
import repository.HistoryRepository
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveQrHistory(
    context: Context,
    bitmap: Bitmap,
    content: String,
    type: QRCodeType,
    repository: HistoryRepository
) {
    val imagePath = withContext(Dispatchers.IO) { saveBitmapToCache(context, bitmap) }

    val qrCodeItem = QRCodeItem(
        content = content,
        type = type,
        timestamp = Date(),
        imagePath = imagePath
    )

    repository.dao.insert(qrCodeItem)
}
