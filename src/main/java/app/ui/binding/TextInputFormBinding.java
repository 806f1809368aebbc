package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each text input has a matching TextInputLayout field for name, email and message. The status
 * text and submit button sit alongside them.
 */
public final class TextInputFormBinding {
    public final AdView adView;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText messageInput;
    public final Button submitButton;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout messageLayout;
    public final TextView statusText;
    public final Toolbar toolbar;

    /**
     * The arguments are positional and several share a type. Swapping two inputs or two layouts
     * still compiles, but it binds the wrong views to the fields.
     */
    public TextInputFormBinding(ConstraintLayout root, AdView adView, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText messageInput, Button submitButton, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout messageLayout, TextView statusText, Toolbar toolbar) {
        this.adView = adView;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.messageInput = messageInput;
        this.submitButton = submitButton;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.messageLayout = messageLayout;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }
}
