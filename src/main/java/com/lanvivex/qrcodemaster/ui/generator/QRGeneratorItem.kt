package com.lanvivex.qrcodemaster.ui.generator

/**
 * A row of the generator list: a QR type entry or a native ad.
 */
sealed class QRGeneratorItem
