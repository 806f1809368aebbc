/*
 * Loads a native ad and fills a NativeAdView with its assets. loadAd sends a loaded ad to onLoaded
 * and load failures to onFailed, and places the AdChoices icon at the top right. The loaded ad can
 * then be given to bindNativeAd. That method finds each asset view by id, skips any the layout
 * lacks, sets its text or image, registers it with the ad view and finally attaches the ad.
 */
package app.util

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanvivex.qrcodemaster.R

object NativeAdHelper {


    fun loadAd(
        context: Context,
        onLoaded: (Any?) -> Unit,
        onFailed: ((LoadAdError) -> Unit)?
    ) {
        val builder = AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

        // callback sınıflarını kullan
        builder.forNativeAd(NativeAdCallback(onLoaded))
        builder.withAdListener(AdFailedCallback(onFailed))

        builder.withNativeAdOptions(
            NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()
        )

        // Starts the request; the result arrives later through the callbacks registered above.
        builder.build().loadAd(AdRequest.Builder().build())
    }


    fun bindNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.findViewById<TextView>(R.id.ad_headline)?.let {
            it.text = nativeAd.headline
            // Registering the view tells the NativeAdView which child shows the headline asset.
            adView.headlineView = it
        }

        adView.findViewById<TextView>(R.id.ad_body)?.let {
            it.text = nativeAd.body
            // Body and call-to-action become INVISIBLE when missing and keep their space, while
            // the icon and media below use GONE and collapse.
            it.visibility = if (nativeAd.body != null) View.VISIBLE else View.INVISIBLE
            adView.bodyView = it
        }

        adView.findViewById<Button>(R.id.ad_call_to_action)?.let {
            it.text = nativeAd.callToAction
            it.visibility = if (nativeAd.callToAction != null) View.VISIBLE else View.INVISIBLE
            adView.callToActionView = it
        }

        adView.findViewById<ImageView>(R.id.ad_app_icon)?.let {
            if (nativeAd.icon != null) {
                it.setImageDrawable(nativeAd.icon?.drawable)
                it.visibility = View.VISIBLE
            } else it.visibility = View.GONE
            adView.iconView = it
        }

        adView.findViewById<MediaView>(R.id.ad_media)?.let {
            if (nativeAd.mediaContent != null) {
                it.setMediaContent(nativeAd.mediaContent)
                it.visibility = View.VISIBLE
            } else it.visibility = View.GONE
            adView.mediaView = it
        }

        // Called only after every found asset view is registered, so the ad is attached to a fully
        // populated view.
        adView.setNativeAd(nativeAd)
    }
}
