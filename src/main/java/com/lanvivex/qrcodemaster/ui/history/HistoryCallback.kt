/*
 * Carries out one of four actions chosen by mode, each receiving its value as Any? and casting it.
 * Mode 0 takes a loaded native ad, 1 opens an item's detail sheet, 2 asks to confirm deleting an
 * item, and any other mode takes the full item list. All four act on members of the owning
 * HistoryActivity, and a value of the wrong type throws ClassCastException.
 */
package com.lanvivex.qrcodemaster.ui.history

import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.data.model.QRCodeItem

class HistoryCallback(
    private val activity: HistoryActivity,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                with(activity) {
                    // An ad that arrives before the list has a value is only stored; the list
                    // branch passes it on later.
                    val nativeAd = value as NativeAd
                    nativeAds.add(nativeAd)
                    // Update adapter with new ad
                    viewModel.items.value?.let { items ->
                        adapter.submitList(items, nativeAds)
                    }
                }
                return
            }
            1 -> {
                // Show QR detail bottom sheet
                with(activity) {
                    val item = value as QRCodeItem
                    val detailSheet = QrDetailBottomSheet()
                    val args = android.os.Bundle().apply {
                        // The sheet receives only the item's id, under the key qr_id.
                        putLong("qr_id", item.id)
                    }
                    detailSheet.arguments = args
                    detailSheet.show(supportFragmentManager, "qr_detail")
                }
                return
            }
            2 -> {
                // Show delete confirmation dialog
                with(activity) {
                    val item = value as QRCodeItem
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.delete_confirm)
                        .setPositiveButton(R.string.yes, DeleteConfirmListener(this, item))
                        .setNegativeButton(R.string.no, null)
                        .show()
                }
                return
            }
            else -> {
                with(activity) {
                    val items = value as List<QRCodeItem>
                    // An empty list shows emptyView and hides the RecyclerView.
                    if (items.isEmpty()) {
                        binding.emptyView.isVisible = true
                        binding.historyRecyclerView.isVisible = false
                    } else {
                        binding.emptyView.isVisible = false
                        binding.historyRecyclerView.isVisible = true
                        adapter.submitList(items, nativeAds)
                    }
                }
            }
        }
    }
}
