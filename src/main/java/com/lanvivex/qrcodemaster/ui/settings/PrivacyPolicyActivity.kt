/*
 * Shows a bundled HTML privacy policy in a WebView beneath a toolbar that has an Up arrow.
 * onCreate inflates the layout and requires both the toolbar and the web view. It builds the
 * binding from them, then loads a local asset page with JavaScript turned off.
 */
package com.lanvivex.qrcodemaster.ui.settings

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.lanvivex.qrcodemaster.R
import app.ui.binding.WebToolbarBinding

class PrivacyPolicyActivity : AppCompatActivity() {
    private lateinit var binding: WebToolbarBinding
    
    override fun onSupportNavigateUp(): Boolean {
        // Up is routed through the back dispatcher, so any registered back callbacks handle it
        // before the activity finishes.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_privacy_policy, null, false)
        // Look up the required child views; a missing one is reported by its resource name
        var viewId = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, viewId)
        if (toolbar != null) {
            // Reassigned so that, if only the web view is missing, the exception below names
            // R.id.webView.
            viewId = R.id.webView
            val webView = ViewBindings.findChildViewById<WebView>(view, viewId)
            if (webView != null) {
                val root = view as CoordinatorLayout
                binding = WebToolbarBinding(root, toolbar, webView)
                setContentView(root)
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.title = "Gizlilik Politikası"
                
                val webSettings: WebSettings = binding.webView.settings
                // With JavaScript off, the page renders as static markup only.
                webSettings.javaScriptEnabled = false
                // This encoding is used for pages that do not declare their own.
                webSettings.defaultTextEncodingName = "utf-8"
                
                val url = "file:///android_asset/privacy_policy_tr.html"
                binding.webView.loadUrl(url)
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }
}
