/*
 * Pairs a Toolbar with a WebView as public final fields, set once from views the caller has
 * already located.
 */
package app.ui.binding;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class WebToolbarBinding {
    public final Toolbar toolbar;
    public final WebView webView;

    public WebToolbarBinding(CoordinatorLayout root, Toolbar toolbar, WebView webView) {
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
