/*
 * Carries the views of a text-entry screen as public final fields: an ad banner, a toolbar and the
 * form's inputs, generate button and instruction text. All are assigned in one constructor call,
 * with no lookup or null checks.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The three text inputs of the content form, each with its TextInputLayout, and the instruction
 * text and generate button beside them.
 */
public final class TextInputFormBinding {
    public final AdView adView;
    public final TextInputEditText contentInput1;
    public final TextInputEditText contentInput2;
    public final TextInputEditText contentInput3;
    public final Button generateButton;
    public final TextInputLayout inputLayout1;
    public final TextInputLayout inputLayout2;
    public final TextInputLayout inputLayout3;
    public final TextView instructionText;
    public final Toolbar toolbar;

    /**
     * The three TextInputEditText and the three TextInputLayout arguments share types, so only
     * their order ties contentInput1 to contentInput3 and inputLayout1 to inputLayout3 to the
     * right views. A swap still compiles and binds the wrong input.
     */
    public TextInputFormBinding(ConstraintLayout root, AdView adView, TextInputEditText contentInput1, TextInputEditText contentInput2, TextInputEditText contentInput3, Button generateButton, TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextInputLayout inputLayout3, TextView instructionText, Toolbar toolbar) {
        this.adView = adView;
        this.contentInput1 = contentInput1;
        this.contentInput2 = contentInput2;
        this.contentInput3 = contentInput3;
        this.generateButton = generateButton;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.instructionText = instructionText;
        this.toolbar = toolbar;
    }
}
