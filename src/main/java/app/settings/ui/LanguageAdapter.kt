/*
 * Shows one card per LanguageItem with a radio button and tracks the single chosen row in
 * selectedPosition. Binding checks each row against that index. A card tap goes to
 * LanguageClickListener, which moves the index and redraws the old and new rows, while the radio
 * button gets a ClickHandler with code 5.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.qrcode.listeners.ClickHandler
import app.ui.binding.CardRadioBinding
import androidx.viewbinding.ViewBindings
import com.lanvivex.qrcodemaster.R

class LanguageAdapter(
    private val languages: List<LanguageItem>,
    val listener: (LanguageItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at the first item marked selected, or -1 when none is, so no radio starts checked.
     */
    var selectedPosition = languages.indexOfFirst { it.isSelected }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_language, parent, false)
        // id holds the last view looked up, so the exception below names the first missing one.
        var id = R.id.languageName
        val languageName = ViewBindings.findChildViewById<TextView>(view, id)
        if (languageName != null) {
            id = R.id.radioButton
            val radioButton = ViewBindings.findChildViewById<RadioButton>(view, id)
            if (radioButton != null) {
                // The cast expects the inflated root to be a CardView, or it throws
                // ClassCastException.
                return LanguageViewHolder(this, CardRadioBinding(view as CardView, languageName, radioButton))
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val language = languages[position]

        (holder as LanguageViewHolder).binding.run {
            titleText.text = language.name
            // Binding reads selectedPosition each time, so a notifyItemChanged redraw is enough to
            // move the check.
            radioButton.isChecked = position == holder.adapter.selectedPosition
            // A new listener per bind captures this row's position and item.
            cardView.setOnClickListener(LanguageClickListener(holder.adapter, position, language) )
            radioButton.setOnClickListener(ClickHandler(5,holder))
        }
    }

    override fun getItemCount() = languages.size
}
