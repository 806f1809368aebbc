package com.lanvivex.qrcodemaster.ui.scan

import com.lanvivex.qrcodemaster.data.model.ScanResult

/** What QrCodeAnalyzer hands each scan result to. */
typealias ScanCallbackHandler = (ScanResult) -> Unit
