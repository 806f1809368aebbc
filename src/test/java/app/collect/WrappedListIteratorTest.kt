/*
 * Checks that WrappedListIterator edits a ListBuilder and a BuilderSubList in place and keeps the
 * iterator rules. remove and set need a preceding next or previous, add clears that element, and
 * reading past either end throws. A change made to the list outside the iterator makes its next
 * move throw ConcurrentModificationException.
 */
package app.collect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WrappedListIteratorTest {
    /**
     * Inserts each string at its own index, so the list holds the arguments in order; apply
     * returns the list itself.
     */
    private fun <L : BackedList<String>> L.of(vararg s: String) = apply { s.forEachIndexed { i, e -> add(i, e) } }
    /**
     * Reads the visible elements straight from backing, starting at offset, so the check sees
     * storage rather than iterator results.
     */
    private fun BackedList<String>.items() = (0 until length).map { backing[offset + it] }

    @Test fun listBuilderEditsThroughIterator() {
        val list = ListBuilder<String>().of("a", "b", "c", "d", "e", "f", "g", "h", "i")
        val it = WrappedListIterator(list, 0)
        assertThrows(IllegalStateException::class.java) { it.remove() }
        assertEquals("a", it.next()); it.remove()
        assertEquals("b", it.next()); it.set("B"); it.add("x")
        // After add there is no last returned element left to replace.
        assertThrows(IllegalStateException::class.java) { it.set("y") }
        assertEquals("x", it.previous()); it.remove()
        assertEquals(listOf("B", "c", "d", "e", "f", "g", "h", "i"), list.items())
        while (it.hasNext()) it.next()
        assertThrows(NoSuchElementException::class.java) { it.next() }
        list.add(0, "z")
        assertThrows(ConcurrentModificationException::class.java) { it.previous() }
    }

    @Test fun subListEditsThroughIterator() {
        val list = BuilderSubList<String>().of("a", "b")
        val it = WrappedListIterator(list, 2)
        assertEquals("b", it.previous()); it.set("B"); it.add("x")
        assertEquals(listOf("a", "x", "B"), list.items())
        assertThrows(NoSuchElementException::class.java) { WrappedListIterator(list, 0).previous() }
        list.removeAt(0)
        assertThrows(ConcurrentModificationException::class.java) { it.next() }
    }
}
