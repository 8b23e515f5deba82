/*
 * Holds an optional MotionEvent, which recycle frees and clears, and the delay in milliseconds
 * since the previous record, which is 0 until set. event and getMotionEvent return the same field.
 */
package j7

import android.view.MotionEvent

/**
 * 一条记录：可带一个触摸事件，以及距上一条记录的间隔（毫秒）
 */
open class BaseRecord(private var motionEvent: MotionEvent? = null) {

    private var interval = 0L

    fun event(): MotionEvent? {
        return motionEvent
    }

    fun getMotionEvent(): MotionEvent? {
        return motionEvent
    }

    fun setInterval(interval: Long) {
        this.interval = interval
    }

    fun getInterval(): Long {
        return interval
    }

    /**
     * 回收事件，之后不可再使用
     */
    fun recycle() {
        motionEvent?.recycle()
        motionEvent = null
    }
}
