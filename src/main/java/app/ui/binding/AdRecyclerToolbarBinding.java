/*
 * Bundles the same four kinds of view as AdRecyclerBinding, but the root here is a
 * CoordinatorLayout. The caller passes in views it has already found, and the constructor assigns
 * them without checks.
 */
package app.ui.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class AdRecyclerToolbarBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final AdView adView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public AdRecyclerToolbarBinding(CoordinatorLayout coordinatorLayout, AdView adView, RecyclerView recyclerView, Toolbar toolbar) {
        this.coordinatorLayout = coordinatorLayout;
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
