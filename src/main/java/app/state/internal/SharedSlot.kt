package app.state.internal

/**
 * Base of the shared state holders; [NULL_VALUE] is stored in place of a null value.
 */
abstract class SharedSlot {
    companion object {
        @JvmField
        val NULL_VALUE = Any()
    }
}
