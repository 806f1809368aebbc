/*
 * Gives HistoryAdapter typed fields for one history row's card and its children, so each view is
 * fetched once when the row is made rather than on every bind. The constructor stores each view
 * exactly as given.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one item_history row, looked up by HistoryAdapter.
 */
public final class ItemHistoryBinding {
    /**
     * The card that wraps the whole row; the rest are views inside it.
     */
    public final MaterialCardView root;
    public final TextView dateText;
    public final ImageButton menuButton;
    public final TextView qrContentText;
    public final ImageView qrThumbnail;
    public final TextView qrTypeText;

    public ItemHistoryBinding(MaterialCardView root, TextView dateText, ImageButton menuButton, TextView qrContentText, ImageView qrThumbnail, TextView qrTypeText) {
        this.root = root;
        this.dateText = dateText;
        this.menuButton = menuButton;
        this.qrContentText = qrContentText;
        this.qrThumbnail = qrThumbnail;
        this.qrTypeText = qrTypeText;
    }
}
