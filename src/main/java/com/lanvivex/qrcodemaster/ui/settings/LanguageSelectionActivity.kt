/*
 * Shows the app's selectable languages in a list and passes the tapped entry to ActionHandler.
 * attachBaseContext wraps the incoming context with LocaleHelper.applyLanguage before the activity
 * is built, so this screen's own strings come out in the saved language. onCreate inflates the
 * layout by hand and requires both the recycler and the toolbar before it builds the binding. It
 * then fills a LanguageAdapter whose items are marked selected by comparing each code with
 * LocaleHelper.getSavedLanguage.
 */
package com.lanvivex.qrcodemaster.ui.settings

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanvivex.qrcodemaster.R
import app.callbacks.ActionHandler
import app.settings.ui.LanguageAdapter
import app.settings.ui.LanguageItem
import app.ui.binding.RecyclerToolbarBinding
import app.util.LocaleHelper

class LanguageSelectionActivity : AppCompatActivity() {
    /**
     * Assigned only after both required views are found, so reading it before onCreate completes
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerToolbarBinding
    private lateinit var languageAdapter: LanguageAdapter

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's Up arrow behaves like Back, and returning true marks the event as handled.
        onBackPressed()
        return true
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed through unchanged; only a non-null context is wrapped with
        // the saved language.
        super.attachBaseContext(newBase?.let { LocaleHelper.applyLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root's layout params are supplied later by
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_language_selection, null, false)
        // Look up the required child views; a missing one is reported by its resource name
        var viewId = R.id.languageRecyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
        if (recyclerView != null) {
            // Reassigned before the toolbar lookup so that, when only the toolbar is missing, the
            // exception below names R.id.toolbar rather than the recycler id.
            viewId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, viewId)
            if (toolbar != null) {
                // Assumes the layout root is a CoordinatorLayout; any other root type throws
                // ClassCastException here.
                val root = view as CoordinatorLayout
                binding = RecyclerToolbarBinding(root, recyclerView, toolbar)
                setContentView(root)
                setSupportActionBar(binding.toolbar)
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    show()
                    title = getString(R.string.language_settings)
                }
                // Each of the 14 items is checked by comparing its code with this value, so a
                // saved code that matches none of them leaves no item selected.
                val savedLang = LocaleHelper.getSavedLanguage(this)
                val languages = listOf(
                    // En üstte sistem dili
                    LanguageItem(
                        "system",
                        getString(R.string.system_default),
                        savedLang == "system"
                    ),

                    LanguageItem("tr", getString(R.string.language_turkish), savedLang == "tr"),
                    LanguageItem("en", getString(R.string.language_english), savedLang == "en"),
                    LanguageItem("es", getString(R.string.language_spanish), savedLang == "es"),
                    LanguageItem("pt", getString(R.string.language_portuguese), savedLang == "pt"),
                    LanguageItem("fr", getString(R.string.language_french), savedLang == "fr"),
                    LanguageItem("de", getString(R.string.language_german), savedLang == "de"),
                    LanguageItem("it", getString(R.string.language_italian), savedLang == "it"),
                    LanguageItem("nl", getString(R.string.language_dutch), savedLang == "nl"),
                    LanguageItem("ru", getString(R.string.language_russian), savedLang == "ru"),
                    LanguageItem("hi", getString(R.string.language_hindi), savedLang == "hi"),
                    LanguageItem("zh", getString(R.string.language_chinese), savedLang == "zh"),
                    LanguageItem("ja", getString(R.string.language_japanese), savedLang == "ja"),
                    LanguageItem("ko", getString(R.string.language_korean), savedLang == "ko")
                )
                // The adapter's selection goes to ActionHandler kind 1, which saves it and offers
                // a restart.
                languageAdapter = LanguageAdapter(languages) {
                    // A new ActionHandler is built for each tap, with this activity as its
                    // context, and it is invoked with the adapter's callback argument.
                    ActionHandler(1, this)(it)
                }

                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                binding.recyclerView.adapter = languageAdapter
                // Returning here skips the throw below, so the throw is reached only when a
                // required view lookup failed.
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }
}
