package app.state

/**
 * A holder whose value can be replaced.
 */
interface StateHolder<T> {
    fun setValue(value: T)
}
