package com.lanvivex.qrcodemaster.ui.generator

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemAltBinding

/**
 * One QR type card; adapter is kept so the bound click reaches its listener.
 */
class QRTypeViewHolder(val adapter: GeneratorAdapter, val binding: CardItemAltBinding) :
    RecyclerView.ViewHolder(binding.cardView)
