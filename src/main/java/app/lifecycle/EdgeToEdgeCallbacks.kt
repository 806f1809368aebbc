/*
 * Adapts activity lifecycle callbacks to one of two behaviours chosen by kind, casting target to
 * the matching type on every call. For kind 0, each callback wraps the activity in an event and
 * hands it to a LifecycleDispatcher. Saving instance state also collects a Bundle through a holder
 * and merges it into outState. For any other kind, only onActivityCreated acts: it draws the
 * window behind the system bars and sets the bar icon colours from the app's night mode.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.core.view.WindowCompat
import com.lanvivex.qrcodemaster.QRCodeMasterApp

// kind 0 forwards lifecycle events to a dispatcher; any other kind styles the system bars edge-to-edge
class EdgeToEdgeCallbacks(val kind: Int, val target: Any) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            0 -> {
                (target as LifecycleDispatcher)
                        .dispatch(ActivityCreatedEvent(this, savedInstanceState, activity))
            }
            else -> {
                // Activities without a window are skipped. The cast sits outside the try, so only
                // failures in the insets calls below are caught and logged.
                activity.window?.let { window ->
                    (target as QRCodeMasterApp).run {
                        try {
                            // Passing false lets content draw behind the system bars, which is why
                            // the bar icon appearance is set right after.
                            WindowCompat.setDecorFitsSystemWindows(window, false)
                            val insetsController = WindowCompat.getInsetsController(
                                window,
                                window.decorView
                            )
                            // Light bars are chosen whenever night mode is anything but YES, so
                            // both NO and undefined give light bars with dark icons.
                            val isLight = (resources.configuration.uiMode and
                                    Configuration.UI_MODE_NIGHT_MASK) !=
                                    Configuration.UI_MODE_NIGHT_YES
                            insetsController.isAppearanceLightStatusBars = isLight
                            insetsController.isAppearanceLightNavigationBars = isLight
                        } catch (e: Exception) {
                            Log.w("QRCodeMasterApp", "Modern insets setup failed: ${e.message}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Started, resumed, paused, stopped and destroyed are sent with codes 0 to 4 in that order.
     */
    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            0 -> {
                (target as LifecycleDispatcher)
                        .dispatch(ActivityStateEvent(this, activity, 0))
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            0 -> {
                (target as LifecycleDispatcher)
                        .dispatch(ActivityStateEvent(this, activity, 1))
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            0 -> {
                (target as LifecycleDispatcher)
                        .dispatch(ActivityStateEvent(this, activity, 2))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            0 -> {
                (target as LifecycleDispatcher)
                        .dispatch(ActivityStateEvent(this, activity, 3))
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (kind) {
            0 -> {
                // The holder is created before dispatch so the dispatcher can fill it, and it is
                // read only after dispatch returns.
                val holder = BundleHolder()
                (target as LifecycleDispatcher)
                        .dispatch(ActivityCreatedEvent(this, activity, holder))
                // When take yields null, outState is left as it was.
                holder.take(50L)?.let { outState.putAll(it) }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            0 -> {
                (target as LifecycleDispatcher)
                        .dispatch(ActivityStateEvent(this, activity, 4))
            }
        }
    }
}
