/*
 * Single-method callback that receives the Exception of a failed operation.
 */
package app.tasks

fun interface FailureListener {
    fun onFailure(e: Exception)
}
