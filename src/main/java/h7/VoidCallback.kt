/*
 * A single-method callback with no arguments and no result.
 */
package h7

/**
 * 无参回调
 */
fun interface VoidCallback {
    fun onCallback()
}
