/*
 * Writes info and error messages to the Android log under one fixed tag.
 */
package h7

import android.util.Log

/**
 * 日志，经 android.util.Log 输出
 */
object Logger {

    private const val TAG = "RecordLog"

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
