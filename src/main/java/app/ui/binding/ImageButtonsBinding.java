package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageButtonsBinding {
    public final ConstraintLayout root;
    public final TextView contentText;
    public final Button copyButton;
    public final ImageView qrImageView;
    public final Button shareButton;

    /**
     * copyButton and shareButton share a type, so the argument order alone decides which field
     * gets which view.
     */
    public ImageButtonsBinding(ConstraintLayout root, TextView contentText, Button copyButton, ImageView qrImageView, Button shareButton) {
        this.root = root;
        this.contentText = contentText;
        this.copyButton = copyButton;
        this.qrImageView = qrImageView;
        this.shareButton = shareButton;
    }
}
