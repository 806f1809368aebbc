package app.collect

/**
 * A growable list kept in [backing]: element i sits at backing[offset + i], [length] of them.
 * [modCount] counts structural changes (add, removeAt), which WrappedListIterator checks.
 */
@Suppress("UNCHECKED_CAST")
abstract class BackedList<E> {
    var backing = arrayOfNulls<Any?>(8)
    val offset = 0
    var length = 0
    var modCount = 0

    fun add(index: Int, element: E) {
        if (offset + length == backing.size) backing = backing.copyOf(backing.size * 2)
        System.arraycopy(backing, offset + index, backing, offset + index + 1, length - index)
        backing[offset + index] = element
        length++
        modCount++
    }

    fun removeAt(index: Int): E {
        val old = backing[offset + index] as E
        System.arraycopy(backing, offset + index + 1, backing, offset + index, length - index - 1)
        backing[offset + --length] = null
        modCount++
        return old
    }

    operator fun set(index: Int, element: E): E {
        val old = backing[offset + index] as E
        backing[offset + index] = element
        return old
    }
}

/** The root list: its changes are counted in [root]'s modCount, that is its own. */
class ListBuilder<E> : BackedList<E>() {
    val root: ListBuilder<E> get() = this
}

/** A list that keeps its elements from backing[0]. */
class BuilderSubList<E> : BackedList<E>()
