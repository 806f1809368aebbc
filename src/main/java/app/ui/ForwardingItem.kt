package app.ui

import app.ui.binding.CardRadioBinding

// A list row whose radio button passes its clicks on to the whole row (ClickHandler kind 5).
interface ForwardingItem {
    val binding: CardRadioBinding
}
