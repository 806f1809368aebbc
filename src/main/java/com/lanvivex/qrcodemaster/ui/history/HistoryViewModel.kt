/*
 * Gives the history screens a HistoryRepository built on the app database's QR code DAO and
 * exposes its items. Both delete methods launch their DAO call in viewModelScope, so they return
 * at once, and the work is cancelled if the ViewModel is cleared first.
 */
package com.lanvivex.qrcodemaster.ui.history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lanvivex.qrcodemaster.data.db.QRCodeDatabase
import com.lanvivex.qrcodemaster.data.model.QRCodeItem
import kotlinx.coroutines.launch
import repository.HistoryRepository

class HistoryViewModel(application: Application) : AndroidViewModel(application) {

    val repository = HistoryRepository(QRCodeDatabase.getDatabase(application).qrCodeDao())
    val items = repository.items

    fun deleteAll() {
        viewModelScope.launch {
            repository.dao.deleteAll()
        }
    }

    fun deleteQrCodeItem(qrCodeItem: QRCodeItem) {
        viewModelScope.launch {
            repository.dao.delete(qrCodeItem)
        }
    }

}
