/*
 * A single-method callback that receives one result value of type T.
 */
package h7

/**
 * 数据回调
 */
fun interface DataCallback<T> {
    fun onResult(data: T)
}
