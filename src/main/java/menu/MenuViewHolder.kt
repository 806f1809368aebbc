package menu

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import com.lanvivex.qrcodemaster.ui.generator.GeneratorAdapter

/**
 * One main menu card; adapter is kept so the bound click reaches its listener.
 */
class MenuViewHolder(val adapter: GeneratorAdapter, val binding: CardItemBinding) :
    RecyclerView.ViewHolder(binding.cardView)
