package com.lanvivex.qrcodemaster.data.model

// Taramadan gelen verileri tutmak için bir veri sınıfı
data class ScanResult(
    val content: String,            // Taranan içeriğin ham hali
    val type: QRCodeType,          // İçeriğin türü (URL, Telefon, vb.)
    val barcodeFormat: String = "", // Barkod format adı
    val isBarcode: Boolean = false  // Barkod olup olmadığı
)
