/*
 * Keeps one card row's views, a MaterialCardView with its title text, icon image and subtitle
 * text. Field for field it matches CardItemBinding, and it is filled by plain constructor
 * assignment.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemAltBinding {
    public final MaterialCardView cardView;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;

    public CardItemAltBinding(MaterialCardView cardView, TextView titleText, ImageView iconImage, TextView subtitleText) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }
}
