package app.lifecycle

import android.app.Activity
import android.os.Bundle
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

// Receives the activity events that EdgeToEdgeCallbacks kind 0 forwards.
fun interface LifecycleDispatcher {
    fun dispatch(event: Any)
}

// Created (savedState set) or save-instance-state (holder set, for handlers to fill) of an activity.
class ActivityCreatedEvent(val source: EdgeToEdgeCallbacks, val activity: Activity, val savedState: Bundle?, val holder: BundleHolder?) {
    constructor(source: EdgeToEdgeCallbacks, savedState: Bundle?, activity: Activity) : this(source, activity, savedState, null)
    constructor(source: EdgeToEdgeCallbacks, activity: Activity, holder: BundleHolder) : this(source, activity, null, holder)
}

// code: 0 started, 1 resumed, 2 paused, 3 stopped, 4 destroyed.
class ActivityStateEvent(val source: EdgeToEdgeCallbacks, val activity: Activity, val code: Int)

// A handler may put one Bundle, possibly from another thread; take waits up to ms for it, else null.
class BundleHolder {
    private val queue = LinkedBlockingQueue<Bundle>(1)
    fun put(bundle: Bundle) = queue.offer(bundle)
    fun take(ms: Long): Bundle? = queue.poll(ms, TimeUnit.MILLISECONDS)
}
