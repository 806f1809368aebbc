package app.settings.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.ForwardingItem
import app.ui.binding.CardRadioBinding

/**
 * One language row; its radio button forwards clicks to the row (ClickHandler kind 5).
 */
class LanguageViewHolder(val adapter: LanguageAdapter, override val binding: CardRadioBinding) :
    RecyclerView.ViewHolder(binding.cardView), ForwardingItem
