/*
 * Bundles a card item's MaterialCardView, title text, icon and subtitle text as public final
 * fields. titleText and subtitleText share a type, so argument order alone decides which is which.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding {
    public final MaterialCardView cardView;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;

    public CardItemBinding(MaterialCardView cardView, TextView titleText, ImageView iconImage, TextView subtitleText) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }
}
