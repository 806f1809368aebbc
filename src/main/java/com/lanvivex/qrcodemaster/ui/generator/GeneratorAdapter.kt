/*
 * Shows cards in a RecyclerView in one of two modes, fixed by the constructor used. Mode 0 lists
 * generator QR types with native ads mixed in. In that mode submitItems rebuilds the shared items
 * list, getItemViewType tells entries from ads, and onCreateViewHolder and onBindViewHolder build
 * and fill the matching holder. Mode 1 shows a given list of MenuItem cards with a single view
 * type, styled by whether the item has a gradient. In both modes a card tap goes to clickListener,
 * which holders reach through their adapter reference.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.ui.history.HistoryAdapter.NativeAdViewHolder
import com.lanvivex.qrcodemaster.ui.main.MenuItem
import app.callbacks.ActionHandler
import app.ui.binding.CardItemAltBinding
import app.ui.binding.CardItemBinding
import app.util.NativeAdHelper
import menu.MenuViewHolder

/**
 * mode picks the behaviour of every override: 0 for generator entries and ads, any other value for
 * menu cards. items is read at bind time, so it must match the rows the RecyclerView was last told
 * about.
 */
class GeneratorAdapter private constructor(
    private val mode: Int,
    private val items: List<Any>,
    private val clickListener: Function1<*, *>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mode 0 starts empty, and submitItems fills this list in place.
     */
    constructor(listener: GeneratorCallback) : this(0, mutableListOf(), listener)

    /**
     * Mode 1 keeps the given list; binding casts each entry to MenuItem.
     */
    constructor(items: List<Any>, listener: ActionHandler) : this(1, items, listener)

    companion object {
        private const val TYPE_QR_ITEM = 0
        private const val TYPE_AD = 1
    }

    /**
     * Replaces all content. An ad follows every fourth entry while ads remain. With 10 entries and
     * 3 ads the rows are 4 entries, ad, 4 entries, ad, 2 entries: 12 in total, and the third ad is
     * unused. With no ads only entries appear.
     */
    fun submitItems(qrItems: List<QRTypeItem>, nativeAds: List<NativeAd>) {
        val list = items as MutableList<Any>
        list.clear()
        var adIndex = 0
        
        qrItems.forEachIndexed { index, item ->
            list.add(QRTypeItemType(item))
            
            // Add an ad after every 4 items
            if ((index + 1) % 4 == 0 && adIndex < nativeAds.size) {
                list.add(NativeAdType(nativeAds[adIndex]))
                adIndex++
            }
        }
        // A full refresh, since both the order and the count of rows can change.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // In mode 0 the when has no else branch, so wrapped QR types and ads cover every
        // QRGeneratorItem. Mode 1 uses the default single view type.
        return when (mode) {
            0 -> when (items[position] as QRGeneratorItem) {
                is QRTypeItemType -> TYPE_QR_ITEM
                is NativeAdType -> TYPE_AD
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                when (viewType) {
                    TYPE_QR_ITEM -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_qr_type, parent, false)
                        // Look up the card's child views; a missing one is reported by its resource name
                        var missingId = R.id.qrTypeDescription
                        // Lookups run in the order description, icon, title, and missingId holds
                        // the id being looked up, so the exception names the first absent view.
                        val qrTypeDescription = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (qrTypeDescription != null) {
                            missingId = R.id.qrTypeIcon
                            val qrTypeIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                            if (qrTypeIcon != null) {
                                missingId = R.id.qrTypeTitle
                                val qrTypeTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (qrTypeTitle != null) {
                                    // The root of item_qr_type must be a MaterialCardView, or this
                                    // cast throws. The holder gets this adapter so a tap can reach
                                    // clickListener.
                                    val binding = CardItemAltBinding(view as MaterialCardView, qrTypeTitle, qrTypeIcon, qrTypeDescription)
                                    return QRTypeViewHolder(this, binding)
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                    TYPE_AD -> {
                        // Inflated without a parent, so the root gets no layout params from the
                        // RecyclerView. The root must be a NativeAdView, and the holder class is
                        // shared with the history list.
                        @Suppress("InflateParams")
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.native_ad_qr_type, null) as NativeAdView
                        NativeAdViewHolder(view)
                    }
                    else -> throw IllegalArgumentException("Unknown view type: $viewType")
                }
            }
            else -> {
                // Menu mode ignores viewType, since getItemViewType returns one value there.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_menu_card, parent, false)
                // Look up the card's child views; a missing one is reported by its resource name
                var missingId = R.id.menuDescription
                val menuDescription = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (menuDescription != null) {
                    missingId = R.id.menuIcon
                    val menuIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (menuIcon != null) {
                        missingId = R.id.menuTitle
                        val menuTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (menuTitle != null) {
                            val binding = CardItemBinding(view as MaterialCardView, menuTitle, menuIcon, menuDescription)
                            return MenuViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /** Hands a tapped generator entry (mode 0) or menu card (mode 1) to clickListener. */
    @Suppress("UNCHECKED_CAST")
    fun onTypeClick(item: QRTypeItem) = (clickListener as (QRTypeItem) -> Unit)(item)

    /**
     * Overload resolution picks this method from the argument's static type. The unchecked cast
     * does not verify the listener's parameter type.
     */
    @Suppress("UNCHECKED_CAST")
    fun onTypeClick(item: MenuItem) = (clickListener as (MenuItem) -> Unit)(item)

    /**
     * Both modes count every entry, ads included in mode 0.
     */
    override fun getItemCount(): Int = when (mode) {
        0 -> items.size
        else -> items.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // Holders are dispatched by class, and a holder of any other class is left
                // unbound.
                when (holder) {
                    is QRTypeViewHolder -> {
                        val item = items[position] as QRTypeItemType
                        val qrItem = item.qrTypeItem

                        holder.binding.apply {
                            titleText.text = qrItem.title
                            subtitleText.text = qrItem.description
                            iconImage.setImageResource(qrItem.iconResId)
                            // The listener is set on each bind, so a recycled card reports the
                            // item now at its position.
                            cardView.setOnClickListener {
                                (holder.adapter.clickListener as Function1<QRTypeItem, Unit>).invoke(qrItem)
                            }
                        }
                    }
                    is NativeAdViewHolder -> {
                        val item = items[position] as NativeAdType
                        // NativeAdHelper fills the ad view from the ad stored at this position.
                        NativeAdHelper.bindNativeAd(item.nativeAd, holder.nativeAdView)
                    }
                }
            }
            else -> {
                // Every holder and entry here must be a MenuViewHolder and a MenuItem; any other
                // type throws ClassCastException.
                val holder = holder as MenuViewHolder
                val menuItem = items[position] as MenuItem
                val b = holder.binding
                b.titleText.text = menuItem.title
                // A null or empty description hides the subtitle. Visibility is set in both cases
                // because a recycled card may have been hidden earlier.
                val hasDesc = !menuItem.description.isNullOrEmpty()
                b.subtitleText.apply {
                    visibility = if (hasDesc) View.VISIBLE else View.GONE
                    if (hasDesc) text = menuItem.description
                }
                b.iconImage.setImageResource(menuItem.icon)
                val bgRes = menuItem.gradientRes
                b.cardView.apply {
                    // A non-null gradientRes marks a center card, which gets a gradient background
                    // and a white icon and title.
                    val isCenterCard = bgRes != null
                    if (isCenterCard) {
                        setBackgroundResource(menuItem.gradientRes!!)
                        b.iconImage.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, android.R.color.white)
                        )
                        b.titleText.setTextColor(
                            ContextCompat.getColor(context, android.R.color.white)
                        )
                    } else {
                        // Tint and title color are reset because a recycled card may still carry
                        // the white styling of a center card.
                        b.iconImage.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.primary)
                        )
                        // Reset text color for other cards to theme default
                        val typedValue = TypedValue()
                        // The attribute names a color state list resource, so its resource id is
                        // loaded.
                        context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
                        b.titleText.setTextColor(context.getColorStateList(typedValue.resourceId))
                    }
                }
                // Set again on each bind, for the same reason as in mode 0.
                holder.binding.cardView.setOnClickListener {
                    (holder.adapter.clickListener as Function1<MenuItem, Unit>).invoke(menuItem)
                }
            }
        }
    }
}
