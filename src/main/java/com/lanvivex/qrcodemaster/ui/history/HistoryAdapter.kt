/*
 * Feeds the history RecyclerView a mixed list of saved QR codes and native ads. submitList builds
 * the combined list and hands it to an AsyncListDiffer, which compares it with the previous list
 * using HistoryItemDiffCallback and reports the changes to this adapter. Every count, type and
 * bind lookup then reads differ.currentList. View type 0 gets a QrViewHolder that shows a code's
 * type, content, date and thumbnail and routes taps and delete-menu picks to the two constructor
 * callbacks. View type 1 holds a NativeAdView that NativeAdHelper fills.
 */
package com.lanvivex.qrcodemaster.ui.history

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.data.model.QRCodeItem
import com.lanvivex.qrcodemaster.data.model.QRCodeType
import databinding.ItemHistoryBinding
import app.util.NativeAdHelper
import diff.HistoryItemDiffCallback
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class HistoryAdapter(
    val onItemClick: (QRCodeItem) -> Unit,
    val onDeleteClick: (QRCodeItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owns the current list; AdapterListUpdateCallback turns each computed insert, removal, move
     * and change into this adapter's notify calls.
     */
    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(HistoryItemDiffCallback()).build()
    )

    // A native ad follows every sixth QR code while ads are left.
    fun submitList(qrCodeItems: List<QRCodeItem>, nativeAds: List<NativeAd>) {
        val combined = mutableListOf<HistoryItem>()
        var adIndex = 0
        qrCodeItems.forEachIndexed { index, item ->
            combined.add(QRCodeItemType(item))
            // With 14 items and 2 ads, ads go after indices 5 and 11 (the 6th and 12th items),
            // giving 16 entries. With 14 items and 1 ad, the second slot is skipped. The 13th and
            // 14th items never get a trailing ad.
            if ((index + 1) % 6 == 0 && adIndex < nativeAds.size) {
                combined.add(NativeAdType(nativeAds[adIndex]))
                adIndex++
            }
        }
        // The diff runs asynchronously, so currentList still holds the old entries until the
        // result is dispatched.
        differ.submitList(combined)
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * This when has no else, so HistoryItem has to be sealed, with these two subclasses, for it to
     * compile. The numbers 0 and 1 must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is QRCodeItemType -> 0
        is NativeAdType -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QrViewHolder -> {
                // The cast holds because getItemViewType gave this position the type that produced
                // a QrViewHolder.
                val item = differ.currentList[position] as QRCodeItemType
                holder.bind(item.qrCodeItem)
            }

            is NativeAdViewHolder -> {
                val item = differ.currentList[position] as NativeAdType
                NativeAdHelper.bindNativeAd(item.nativeAd, holder.nativeAdView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_history, parent, false)
                // Bind the views, failing with the name of the first missing one.
                var missingId = R.id.dateText
                val dateText = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (dateText != null) {
                    missingId = R.id.menuButton
                    val menuButton = ViewBindings.findChildViewById<ImageButton>(view, missingId)
                    if (menuButton != null) {
                        missingId = R.id.qrContentText
                        val qrContentText = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (qrContentText != null) {
                            missingId = R.id.qrThumbnail
                            val qrThumbnail = ViewBindings.findChildViewById<ImageView>(view, missingId)
                            if (qrThumbnail != null) {
                                missingId = R.id.qrTypeText
                                val qrTypeText = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (qrTypeText != null) {
                                    // The root is cast to MaterialCardView, so item_history's root
                                    // must be that type or this throws ClassCastException.
                                    val binding = ItemHistoryBinding(
                                        view as MaterialCardView,
                                        dateText,
                                        menuButton,
                                        qrContentText,
                                        qrThumbnail,
                                        qrTypeText
                                    )
                                    return QrViewHolder(binding)
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.native_ad_compact, null)
                val nativeAdView = view as NativeAdView
                NativeAdViewHolder(nativeAdView)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Declared inner so bind can reach the adapter's callbacks and pass the adapter itself to
     * DeleteMenuItemListener.
     */
    inner class QrViewHolder(val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(qrCodeItem: QRCodeItem) {

            binding.qrTypeText.text = QRCodeType.getDisplayName(qrCodeItem.type)

            binding.qrContentText.text = qrCodeItem.content

            // The pattern gives day.month.year, then hours:minutes on a 24-hour clock. The stored
            // timestamp is handed to format directly.
            val dateFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())
            binding.dateText.text = dateFormat.format(qrCodeItem.timestamp)

            // Clearing first stops a recycled holder from keeping the previous row's thumbnail
            // when this item has no path or its file is gone.
            binding.qrThumbnail.setImageDrawable(null)
            qrCodeItem.imagePath?.let {
                val file = File(it)
                if (file.exists()) {
                    // decodeFile returns null for a file it cannot decode, which leaves the
                    // thumbnail empty.
                    val bitmap = BitmapFactory.decodeFile(it)
                    binding.qrThumbnail.setImageBitmap(bitmap)
                }
            }

            // Listeners are set again on every bind, so they capture this row's item rather than
            // one from an earlier use of the holder.
            binding.root.setOnClickListener { onItemClick(qrCodeItem) }
            binding.menuButton.setOnClickListener {
                // A new popup, anchored to the menu button, is built for each tap; its delete
                // entry reaches onDeleteClick through DeleteMenuItemListener.
                PopupMenu(it.context, it).apply {
                    menuInflater.inflate(R.menu.menu_history_item, menu)
                    setOnMenuItemClickListener(
                        DeleteMenuItemListener(
                            this@HistoryAdapter,
                            qrCodeItem
                        )
                    )
                    show()
                }
            }
        }
    }

    /**
     * Nested rather than inner, since it needs nothing from the adapter; the ad view itself is the
     * holder's root.
     */
    class NativeAdViewHolder(val nativeAdView: NativeAdView) : RecyclerView.ViewHolder(nativeAdView)
}
