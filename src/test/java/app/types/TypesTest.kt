/*
 * Checks LazyValue's single computation under concurrent first reads, and the equality and text
 * forms of Failure, Pair and Triple.
 */
package app.types

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TypesTest {
    @Test fun lazyValueComputesOnceAcrossThreads() {
        val calls = AtomicInteger()
        val start = CountDownLatch(1)
        // The sleep widens the window in which all four threads race to compute.
        val lazy = LazyValue { Thread.sleep(50); "v" + calls.incrementAndGet() }
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        // Each thread waits on the latch, so countDown releases all four at once.
        val threads = List(4) { Thread { start.await(); lazy.value }.apply { start() } }
        start.countDown(); threads.forEach { it.join() }
        assertEquals("v1", lazy.value)
        assertEquals(1, calls.get())
    }

    @Test fun failurePairTripleAsDocumented() {
        val e = RuntimeException("x")
        assertEquals(Failure(e), Failure(e))
        // Equality follows the exception instance, not an equal message.
        assertNotEquals(Failure(e), Failure(RuntimeException("x")))
        assertEquals("(1, a)", Pair(1, "a").toString())
        assertEquals("(1, a, true)", Triple(1, "a", true).toString())
    }
}
