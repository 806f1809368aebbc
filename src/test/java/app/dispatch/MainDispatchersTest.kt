/*
 * Checks that MainDispatchers.createMainHandler builds a handler on the given looper whose
 * messages go out marked asynchronous.
 */
package app.dispatch

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainDispatchersTest {
    @Test fun createMainHandlerIsAsyncOnMainLooper() {
        val handler = MainDispatchers.createMainHandler(Looper.getMainLooper())
        assertSame(Looper.getMainLooper(), handler.looper)
        // Message.obtain(handler) targets this handler, so sendMessage passes through it.
        val message = Message.obtain(handler)
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)
    }
}
