/*
 * Iterates and edits one of two backing list types, picked by the constructor called: kind 0 for a
 * ListBuilder, kind 1 for a BuilderSubList. Every operation branches on kind, casts the list and
 * reads elements straight from its backing array, at offset plus index for kind 0 and at the bare
 * index for kind 1. index is the cursor between elements, and lastReturned marks the element that
 * remove and set act on. Structural changes made through the iterator copy the list's modCount
 * back into expectedModCount, so only changes made elsewhere trigger
 * ConcurrentModificationException.
 */
package app.collect

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

@Suppress("UNCHECKED_CAST")
class WrappedListIterator<T> : MutableListIterator<T> {

    // 0 when iterating a ListBuilder, 1 when iterating a BuilderSubList
    private val kind: Int
    private val list: BackedList<T>
    private var index: Int
    /**
     * Index of the element last returned by next or previous, or -1 when there is none; remove and
     * set need it to be set.
     */
    private var lastReturned: Int
    /**
     * Modification count captured at creation and after each add or remove made here;
     * checkForComodification throws when the list's count differs.
     */
    private var expectedModCount: Int

    /**
     * cursor is the starting position, so cursor 2 makes the first next() return the element at
     * index 2.
     */
    constructor(list: ListBuilder<T>, cursor: Int) {
        kind = 0
        this.list = list
        index = cursor
        lastReturned = -1
        expectedModCount = list.modCount
    }

    /**
     * Kind 0 compares the root's modCount, while kind 1 compares the sublist's own count.
     */
    private fun checkForComodification() {
        when (kind) {
            0 -> if ((list as ListBuilder<T>).root.modCount != expectedModCount) throw ConcurrentModificationException()
            else -> if ((list as BuilderSubList<T>).modCount != expectedModCount) throw ConcurrentModificationException()
        }
    }

    /**
     * Inserts at the cursor and then advances it, so next() still returns the element that
     * followed the cursor; with index 1, add(x) puts x at 1 and leaves index at 2.
     */
    override fun add(element: T) {
        when (kind) {
            0 -> {
                checkForComodification()
                val list = this.list as ListBuilder<T>
                list.add(index++, element)
                lastReturned = -1
                // Resyncs with the list's new count so this iterator's own insert does not make
                // the next call throw.
                expectedModCount = list.modCount
            }
            else -> {
                checkForComodification()
                val list = this.list as BuilderSubList<T>
                list.add(index++, element)
                lastReturned = -1
                expectedModCount = list.modCount
            }
        }
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> index < (list as ListBuilder<T>).length
        else -> index < (list as BuilderSubList<T>).length
    }

    /**
     * The test is the same for both kinds, because the cursor never goes below 0.
     */
    override fun hasPrevious(): Boolean = index > 0

    override fun next(): T {
        when (kind) {
            0 -> {
                checkForComodification()
                val list = this.list as ListBuilder<T>
                if (index >= list.length) throw NoSuchElementException()
                // Post-increment: with index 2, element 2 is returned, lastReturned becomes 2 and
                // index becomes 3.
                lastReturned = index++
                return list.backing[list.offset + lastReturned] as T
            }
            else -> {
                checkForComodification()
                val list = this.list as BuilderSubList<T>
                if (index >= list.length) throw NoSuchElementException()
                lastReturned = index++
                return list.backing[lastReturned] as T
            }
        }
    }

    override fun nextIndex(): Int = index

    override fun previous(): T {
        when (kind) {
            0 -> {
                checkForComodification()
                if (index <= 0) throw NoSuchElementException()
                // Pre-decrement: with index 3, element 2 is returned and both index and
                // lastReturned become 2.
                lastReturned = --index
                val list = this.list as ListBuilder<T>
                return list.backing[list.offset + lastReturned] as T
            }
            else -> {
                checkForComodification()
                if (index <= 0) throw NoSuchElementException()
                lastReturned = --index
                return (list as BuilderSubList<T>).backing[lastReturned] as T
            }
        }
    }

    override fun previousIndex(): Int = index - 1

    /**
     * Removal is allowed at most once per next or previous, because lastReturned is reset to -1
     * afterwards.
     */
    override fun remove() {
        val kind = this.kind
        checkForComodification()
        when (kind) {
            0 -> {
                if (lastReturned == -1) throw IllegalStateException("Call next() or previous() before removing element from the iterator.")
                val list = this.list as ListBuilder<T>
                list.removeAt(lastReturned)
                // After next() returned element 2, index goes from 3 back to 2, so the element
                // that shifts into slot 2 is not skipped; after previous(), index already equals
                // lastReturned.
                index = lastReturned
                lastReturned = -1
                expectedModCount = list.modCount
            }
            else -> {
                if (lastReturned == -1) throw IllegalStateException("Call next() or previous() before removing element from the iterator.")
                val list = this.list as BuilderSubList<T>
                list.removeAt(lastReturned)
                index = lastReturned
                lastReturned = -1
                expectedModCount = list.modCount
            }
        }
    }

    /**
     * Replaces the element without resetting lastReturned or touching expectedModCount, so set may
     * be repeated on the same element.
     */
    override fun set(element: T) {
        when (kind) {
            0 -> {
                checkForComodification()
                if (lastReturned == -1) throw IllegalStateException("Call next() or previous() before replacing element from the iterator.")
                (list as ListBuilder<T>)[lastReturned] = element
            }
            else -> {
                checkForComodification()
                if (lastReturned == -1) throw IllegalStateException("Call next() or previous() before replacing element from the iterator.")
                (list as BuilderSubList<T>)[lastReturned] = element
            }
        }
    }

    /**
     * Same setup as the ListBuilder constructor, but with kind 1.
     */
    constructor(list: BuilderSubList<T>, cursor: Int) {
        kind = 1
        this.list = list
        index = cursor
        lastReturned = -1
        expectedModCount = list.modCount
    }
}
