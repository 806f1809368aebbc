/*
 * Groups the history screen's root and four views into final fields. Unlike ActivityQrScanBinding,
 * it looks nothing up itself: the caller finds each view and passes it to the constructor.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * Views of fragment_history, looked up by HistoryActivity.
 */
public final class FragmentHistoryBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final TextView emptyView;
    public final RecyclerView historyRecyclerView;
    public final Toolbar toolbar;

    public FragmentHistoryBinding(ConstraintLayout root, AdView adView, TextView emptyView, RecyclerView historyRecyclerView, Toolbar toolbar) {
        this.root = root;
        this.adView = adView;
        this.emptyView = emptyView;
        this.historyRecyclerView = historyRecyclerView;
        this.toolbar = toolbar;
    }
}
