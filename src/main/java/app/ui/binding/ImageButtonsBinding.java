package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageButtonsBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final Button firstButton;
    public final ImageView iconImage;
    public final Button secondButton;

    /**
     * firstButton and secondButton share a type, so the argument order alone decides which field
     * gets which view.
     */
    public ImageButtonsBinding(ConstraintLayout root, TextView titleText, Button firstButton, ImageView iconImage, Button secondButton) {
        this.root = root;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.iconImage = iconImage;
        this.secondButton = secondButton;
    }
}
