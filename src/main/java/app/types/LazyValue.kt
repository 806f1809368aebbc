/*
 * Computes a value on first read with double-checked locking on the instance itself, then
 * serializes as that computed value.
 */
package app.types

import java.io.Serializable

class LazyValue<out T>(initializer: () -> T) : Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * Holds the Uninitialized marker until the initializer runs; being volatile lets the lock-free
     * first check see a fully written value.
     */
    @Volatile private var _value: Any? = Uninitialized

    private val lock = this

    val value: T
        get() {
            val _v1 = _value
            if (_v1 !== Uninitialized) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // Checks again under the lock so that only one thread runs the initializer and the
            // others return its stored result.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== Uninitialized) {
                    @Suppress("UNCHECKED_CAST") _v2 as T
                }
                else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Drops the initializer once it has run so that whatever it captured can be
                    // collected.
                    initializer = null
                    typedValue
                }
            }
        }

    val isInitialized: Boolean
        get() = _value !== Uninitialized

    override fun toString(): String =
        if (isInitialized) value.toString() else "Lazy value not initialized yet."

    /**
     * Reading value here forces computation before serialization, so the stream holds the result
     * and not the initializer.
     */
    private fun writeReplace(): Any = SerializedLazy(value)
}

/** Marks a LazyValue whose initializer has not run yet. */
internal object Uninitialized

/** What a LazyValue serializes as: its already computed value. */
class SerializedLazy<out T>(val value: T) : Serializable
