/*
 * Wraps a QRTypeItem as one QRGeneratorItem, the counterpart of NativeAdType.
 */
package com.lanvivex.qrcodemaster.ui.generator

data class QRTypeItemType(val qrTypeItem: QRTypeItem) : QRGeneratorItem()
