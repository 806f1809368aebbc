/*
 * Checks that ConflatedState.setValue ignores a value equal to the current one and stores null as
 * SharedSlot.NULL_VALUE, with version even and raised by 2 per real change.
 */
package app.state

import app.state.internal.SharedSlot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ConflatedStateTest {
    @Test fun setValueStoresSkipsEqualAndEndsEven() {
        val state = ConflatedState<String?>("a")
        // A distinct String equal to "a" still counts as unchanged.
        state.setValue(String(charArrayOf('a')))
        assertEquals(0, state.version)
        state.setValue("b")
        assertEquals("b", ConflatedState.STATE_UPDATER.get(state))
        assertEquals(2, state.version)
        state.setValue(null)
        assertSame(SharedSlot.NULL_VALUE, ConflatedState.STATE_UPDATER.get(state))
        state.setValue(null)
        assertEquals(4, state.version)
    }
}
