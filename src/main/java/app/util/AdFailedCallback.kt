/*
 * Ad listener that passes load failures to an optional callback and ignores them when the callback
 * is null.
 */
package app.util

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdFailedCallback(private val cb: ((LoadAdError) -> Unit)?) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        cb?.invoke(error)
    }
}
