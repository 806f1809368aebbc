/*
 * When the dialog's positive button is pressed, deletes the given history item through the
 * activity's ViewModel, inside viewModelScope.
 */
package com.lanvivex.qrcodemaster.ui.history

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.lanvivex.qrcodemaster.data.model.QRCodeItem
import kotlinx.coroutines.launch

class DeleteConfirmListener(
    private val activity: HistoryActivity,
    private val item: QRCodeItem
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(activity) {
            viewModel.viewModelScope.launch {
                viewModel.deleteQrCodeItem(item)
            }
        }
    }
}
