/*
 * Immutable serializable pair that prints as (first, second).
 */
package app.types

import java.io.Serializable

data class Pair<out A, out B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
