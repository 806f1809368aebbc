package com.lanvivex.qrcodemaster.ui.history

/**
 * One row of the history list: a saved code (QRCodeItemType) or a native ad (NativeAdType).
 */
sealed class HistoryItem
