/*
 * Shows the saved QR code history, with a banner ad and native ads mixed into the list. onCreate
 * builds the view binding by hand and wires up a HistoryAdapter. Taps and the ViewModel's item
 * stream all go through HistoryCallback instances whose mode selects the action. Those callbacks
 * read binding, viewModel, adapter and nativeAds from this activity, so these must be set before
 * any callback runs. The options menu clears the whole history after a confirmation dialog.
 */
package com.lanvivex.qrcodemaster.ui.history

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvivex.qrcodemaster.R
import databinding.FragmentHistoryBinding
import app.util.NativeAdHelper

class HistoryActivity : AppCompatActivity() {
    lateinit var binding: FragmentHistoryBinding
    lateinit var viewModel: HistoryViewModel
    lateinit var adapter: HistoryAdapter
    /**
     * Loaded native ads in arrival order. This list only grows, and the whole list is passed to
     * the adapter on every update.
     */
    val nativeAds = mutableListOf<NativeAd>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws under the system bars, and the insets listener below pads the root so
        // nothing is covered.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        
        // Inflated with no parent. The root must be a ConstraintLayout, or the binding cast
        // throws.
        val view = layoutInflater.inflate(R.layout.fragment_history, null, false)
        // Look up the screen's child views; a missing one is reported by its resource name
        binding = run {
            // Lookups run in the order adView, emptyView, historyRecyclerView, toolbar.
            var missingId = R.id.adView
            val adView = ViewBindings.findChildViewById<AdView>(view, missingId)
            if (adView != null) {
                missingId = R.id.emptyView
                val emptyView = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (emptyView != null) {
                    missingId = R.id.historyRecyclerView
                    val historyRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                    if (historyRecyclerView != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                        if (toolbar != null) {
                            return@run FragmentHistoryBinding(view as ConstraintLayout, adView, emptyView, historyRecyclerView, toolbar)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding is replaced, not added, on each insets pass. The insets are returned
            // unconsumed, so children still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)

        // In HistoryCallback, modes 1 and 2 open the detail sheet and the delete dialog. The
        // adapter must exist before the observer below can deliver a list.
        adapter = HistoryAdapter(
            HistoryCallback(this, 1),
            HistoryCallback(this, 2)
        )
        
        binding.historyRecyclerView.adapter = adapter

        // Mode 3 falls into HistoryCallback's list branch, which toggles the empty view and
        // submits the items.
        viewModel.items.observe(this, LiveDataObserver(HistoryCallback(this, 3)))

        // Initialize Google Mobile Ads
        MobileAds.initialize(this) {}
        
        // Load banner ad
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        
        // Load native ads
        repeat(3) {
            // Three separate requests. Each loaded ad goes to mode 0, which stores it and
            // resubmits the current list.
            NativeAdHelper.loadAd(
                this,
                HistoryCallback(this, 0),
                {}
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_clear_history -> {
                // The positive button runs RestartClickListener in mode 0, which deletes every
                // item; the negative button only dismisses the dialog.
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.clear_history)
                    .setMessage("T\u00fcm ge\u00e7mi\u015fi silmek istedi\u011finizden emin misiniz?")
                    .setPositiveButton(R.string.yes, RestartClickListener(this, 0))
                    .setNegativeButton(R.string.no, null)
                    .show()
                true
            }
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_history, menu)
        return true
    }

}
