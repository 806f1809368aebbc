package diff

import androidx.recyclerview.widget.DiffUtil
import com.lanvivex.qrcodemaster.ui.history.HistoryItem
import com.lanvivex.qrcodemaster.ui.history.QRCodeItemType

/**
 * Saved codes are the same row when their ids match; ads when they are the same ad.
 */
class HistoryItemDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
    override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem) =
        if (oldItem is QRCodeItemType && newItem is QRCodeItemType) oldItem.qrCodeItem.id == newItem.qrCodeItem.id
        else oldItem == newItem

    override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem == newItem
}
