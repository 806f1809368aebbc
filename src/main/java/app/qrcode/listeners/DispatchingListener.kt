/*
 * Combines several callback roles in one class, whose behavior is picked by the integer kind given
 * at construction. As a transition notifier, it maps kinds 1 to 4 to start, end, cancel and pause.
 * As an insets listener, it pads the view by the system bar insets. As a failure listener, it logs
 * a warning.
 */
package app.qrcode.listeners

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.transition.Transition
import app.tasks.FailureListener
import app.transition.TransitionNotifier

/**
 * kind never changes after construction, so one instance always takes the same branch of each
 * callback.
 */
class DispatchingListener(@JvmField val kind: Int) : 
    FieldListener,
    TransitionNotifier,
    OnApplyWindowInsetsListener,
    FailureListener {

    /**
     * Logs the exception and its stack trace as a warning under the QRCodeAnalyzer tag, whatever
     * the kind.
     */
    override fun onFailure(e: Exception) {
        Log.w("QRCodeAnalyzer", "Barcode scanning failed", e)
    }

    /**
     * Any kind other than 1 to 4, including 0 and the inset kinds, calls onTransitionResume.
     */
    override fun notifyListener(listener: Transition.TransitionListener, transition: Transition) {
        when (kind) {
            1 -> listener.onTransitionStart(transition)
            2 -> listener.onTransitionEnd(transition)
            3 -> listener.onTransitionCancel(transition)
            4 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }

    /**
     * Every kind takes the same path. The view's padding on all four sides is set to the system
     * bar insets, and the insets are returned unconsumed, so child views still receive them. For
     * example, a 24 px status bar and a 48 px navigation bar give a top padding of 24 and a bottom
     * padding of 48.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            6 -> {
                // QRGeneratorActivity
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
            7 -> {
                // HistoryActivity
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
            8 -> {
                // QRScanActivity
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
            9 -> {
                // MainActivity
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
            10 -> {
                // SplashActivity
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
            else -> {
                // SettingsActivity
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
        }
    }
}
