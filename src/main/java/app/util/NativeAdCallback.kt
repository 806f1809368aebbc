/*
 * Feeds a single callback from both the native-ad-loaded listener and a task success listener,
 * passing the ad or the result on unchanged.
 */
package app.util

import com.google.android.gms.ads.nativead.NativeAd
import tasks.SuccessCallback

class NativeAdCallback(private val callback: (Any?) -> Unit) :
    NativeAd.OnNativeAdLoadedListener, SuccessCallback<Any?> {

    override fun onNativeAdLoaded(ad: NativeAd) {
        callback(ad)
    }

    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
