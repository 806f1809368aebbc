/*
 * Builds the main menu screen. The layout is inflated by hand, and the ad view, recycler and
 * toolbar are looked up and bundled into a binding. A grid of menu tiles is then shown, each with
 * a numeric id, a localized label, an icon and a gradient, and its taps are routed through an
 * ActionHandler. The base context is wrapped by LocaleHelper first, so every getString call
 * returns the chosen language. A missing view aborts onCreate with an exception that names it.
 */
package com.lanvivex.qrcodemaster

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionHandler
import app.callbacks.AdMobInitListener
import androidx.appcompat.app.AppCompatActivity
import app.qrcode.listeners.DispatchingListener
import app.ui.binding.AdRecyclerToolbarBinding
import app.util.LocaleHelper
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.lanvivex.qrcodemaster.ui.generator.GeneratorAdapter
import com.lanvivex.qrcodemaster.ui.main.MenuItem

class MainActivity : AppCompatActivity() {

    lateinit var binding: AdRecyclerToolbarBinding
    lateinit var menuAdapter: GeneratorAdapter

    /**
     * Runs before onCreate, so every resource read later comes from the context that LocaleHelper
     * returns.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let { ctx ->
            LocaleHelper.applyLanguage(ctx)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge: içeriğin sistem bar altından akmasına izin ver
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val view = this.layoutInflater.inflate(R.layout.activity_main, null, false)
        // viewId is updated before each lookup, so the exception at the end can name whichever
        // view was not found.
        var viewId = R.id.adView
        val adView = view.findViewById<AdView?>(viewId)
        if (adView != null) {
            viewId = R.id.menuRecyclerView
            val menuRecyclerView = view.findViewById<RecyclerView?>(viewId)
            if (menuRecyclerView != null) {
                viewId = R.id.toolbar
                val toolbar = view.findViewById<Toolbar?>(viewId)
                if (toolbar != null) {
                    // The cast requires the layout root to be a CoordinatorLayout. setContentView
                    // runs only once all three views are found.
                    binding = AdRecyclerToolbarBinding(view as CoordinatorLayout, adView, menuRecyclerView, toolbar)
                    setContentView(view)
                    // Insets on the coordinator are handled by a listener, because decor fitting
                    // was turned off above and the system no longer pads the content.
                    ViewCompat.setOnApplyWindowInsetsListener(this.binding.coordinatorLayout, DispatchingListener(9))
                    setSupportActionBar(this.binding.toolbar)

                    // AdMobInitListener receives this activity for the result of the SDK start.
                    MobileAds.initialize(this, AdMobInitListener(this))
                    
                    // Ids do not follow list order (10 is third), so each tile is identified by
                    // its id, not by its position.
                    val menuItems = listOf(
                        MenuItem(1, getString(R.string.scan_from_camera), icon = R.drawable.ic_qr_scan, gradientRes = R.drawable.gradient_blue),
                        MenuItem(2, getString(R.string.scan_from_gallery), icon = R.drawable.ic_gallery, gradientRes = R.drawable.gradient_green),
                        MenuItem(10, getString(R.string.scan_barcode), icon = R.drawable.ic_barcode, gradientRes = R.drawable.gradient_red),
                        MenuItem(3, getString(R.string.generate_qr), icon = R.drawable.ic_qr_generate, gradientRes = R.drawable.gradient_orange),
                        MenuItem(4, getString(R.string.history), icon = R.drawable.ic_history, gradientRes = R.drawable.gradient_purple),
                        MenuItem(5, getString(R.string.settings), icon = R.drawable.ic_settings, gradientRes = R.drawable.gradient_blue),
                        MenuItem(6, getString(R.string.remove_ads), icon = R.drawable.ic_crown, gradientRes = R.drawable.gradient_red),
                        MenuItem(7, getString(R.string.share_app), icon = R.drawable.ic_share, gradientRes = R.drawable.gradient_green),
                        MenuItem(8, getString(R.string.rate_app), icon = R.drawable.ic_star, gradientRes = R.drawable.gradient_orange),
                        MenuItem(9, getString(R.string.other_apps), icon = R.drawable.ic_apps, gradientRes = R.drawable.gradient_purple)
                    )
                    this.menuAdapter = GeneratorAdapter(menuItems, ActionHandler(0, this))
                    val recyclerView = this.binding.recyclerView
                    // Span count from the screen width in dp
                    val widthDp = recyclerView.getResources().getDisplayMetrics().widthPixels /
                            recyclerView.getResources().getDisplayMetrics().density
                    // Example: 1080 px at density 2.75 is about 393 dp, which gives 2 columns.
                    // Widths from 600 to 899 dp give 3 columns, and 900 dp or more gives 4.
                    recyclerView.layoutManager = GridLayoutManager(
                        this,
                        if (widthDp >= 900.0f) 4 else if (widthDp >= 600.0f) 3 else 2
                    )
                    recyclerView.adapter = menuAdapter

                    // Returning here skips the throw below, which is reached only when a lookup
                    // comes back null.
                    return
                }
            }
        }
        // getResourceName turns the last id tried into its name; for example, if only the toolbar
        // is absent, the toolbar's id is named.
        throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(viewId)}"
        )
    }
}
