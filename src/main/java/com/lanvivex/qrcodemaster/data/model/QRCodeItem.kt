package com.lanvivex.qrcodemaster.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An id of 0 lets Room assign the next key on insert.
 */
@Entity(tableName = "qr_codes")
data class QRCodeItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val content: String,
    val type: QRCodeType,
    val barcodeFormat: String? = null,
    val timestamp: Date,
    val imagePath: String? = null
)
