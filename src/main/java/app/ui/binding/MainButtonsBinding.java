/*
 * Holds the ten views of a screen as public final fields: a ConstraintLayout root, an AdView
 * banner, title and description text, two MaterialButtons, an icon, two plain Buttons and a
 * toolbar. The class has no lookup logic.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class MainButtonsBinding {
    public final ConstraintLayout rootLayout;
    public final AdView adView;
    public final TextView titleText;
    public final TextView descriptionText;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView iconImage;
    public final Button leftButton;
    public final Button rightButton;
    public final Toolbar toolbar;

    /**
     * Arguments must follow the field order. primaryButton and secondaryButton are both
     * MaterialButton, and leftButton and rightButton are both Button, so a swap still compiles and
     * silently binds the wrong view.
     */
    public MainButtonsBinding(ConstraintLayout rootLayout, AdView adView, TextView titleText, TextView descriptionText, MaterialButton primaryButton, MaterialButton secondaryButton, ImageView iconImage, Button leftButton, Button rightButton, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
    }
}
