/*
 * Holds four views of one screen, already found by the caller: a ConstraintLayout root, an AdView
 * banner, a RecyclerView list and a Toolbar. It only stores them and does no lookup or null
 * checks.
 */
package app.ui.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class AdRecyclerBinding {
    public final ConstraintLayout rootLayout;
    public final AdView adView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public AdRecyclerBinding(ConstraintLayout rootLayout, AdView adView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
