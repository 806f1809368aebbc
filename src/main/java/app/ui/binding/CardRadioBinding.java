/*
 * Groups a CardView with its title text and a RadioButton. Unlike the two card item bindings, it
 * offers getRoot, which returns the card itself.
 */
package app.ui.binding;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardRadioBinding {
    public final CardView cardView;
    public final TextView titleText;
    public final RadioButton radioButton;

    public CardRadioBinding(CardView cardView, TextView titleText, RadioButton radioButton) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.radioButton = radioButton;
    }

    public CardView getRoot() {
        return cardView;
    }
}
