/*
 * Holds one generator entry: its QRType, texts and drawable icon.
 */
package com.lanvivex.qrcodemaster.ui.generator

import androidx.annotation.DrawableRes

data class QRTypeItem(
    val type: QRType,
    val title: String,
    val description: String,
    @DrawableRes val iconResId: Int
)
