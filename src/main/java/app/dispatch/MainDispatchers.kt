package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Main-thread dispatcher setup and asynchronous [Handler] creation.
 */
object MainDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // A failure to build the main-thread dispatcher is swallowed
        runCatching { HandlerDispatcher(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    // Creates an asynchronous Handler for the looper, falling back to a plain Handler on older APIs
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // createAsync is public only from API 28, so it is reached by reflection; its Handler
        // messages skip sync barriers instead of waiting behind layout and draw.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                // Only NoSuchMethodException falls back to a plain, synchronous Handler; other
                // reflection failures propagate.
                val ctor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                ctor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
