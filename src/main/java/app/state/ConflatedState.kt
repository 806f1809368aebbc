package app.state

import app.state.internal.SharedSlot
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Holds a single value. Writes are serialized through a version counter
 * that stays odd while an update is being published.
 */
class ConflatedState<T>(initial: T) : SharedSlot(), StateHolder<T> {

    /**
     * Even while no setter is publishing, odd while one is; guarded by the monitor on this.
     */
    @JvmField
    var version: Int = 0

    companion object {
        @JvmField
        val STATE_UPDATER: AtomicReferenceFieldUpdater<ConflatedState<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(ConflatedState::class.java, Any::class.java, "_state\$volatile")
    }

    /**
     * This name must match the string passed to newUpdater; a rename fails only at runtime.
     */
    @Volatile
    private var `_state$volatile`: Any? = initial

    override fun setValue(value: T) {
        // Null is stored as NULL_VALUE so the equality check below compares like with like.
        val boxed = value ?: SharedSlot.NULL_VALUE

        synchronized(this) {
            // Nothing to publish when the value equals the current one
            if (STATE_UPDATER.get(this) == boxed) return
            STATE_UPDATER.set(this, boxed)

            // If we are at even version, increment version by 1 and publish
            // If we are at odd version, increment version by 2 and leave
            val v = version
            // Another setter is publishing; adding 2 keeps the version odd and makes that setter's
            // loop see a changed version.
            if ((v and 1) != 0) {
                version = v + 2
                return
            }
            version = v + 1
            v + 1
        }.let { start ->
            var target = start
            // Publishing ends once the version is made even again
            while (true) {
                // Ends only if no write arrived since target was read. Example: 0 becomes 1, a
                // concurrent set makes it 3, this loop retargets to 3, then stores 4.
                val done = synchronized(this) {
                    val current = version
                    if (current == target) { version = target + 1; true }
                    else { target = current; false }
                }
                if (done) break
            }
        }
    }
}
