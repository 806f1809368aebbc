/*
 * Forwards each LiveData value to one HistoryCallback. Two instances are equal, and hash alike,
 * exactly when their callbacks are equal.
 */
package com.lanvivex.qrcodemaster.ui.history

import androidx.lifecycle.Observer

class LiveDataObserver(
    private val callback: HistoryCallback
) : Observer<Any?> {
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is LiveDataObserver && callback == other.callback

    override fun hashCode(): Int = callback.hashCode()

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
