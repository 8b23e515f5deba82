/*
 * Turns a touch line back into a TouchRecord. It rebuilds a finger MotionEvent from the saved
 * action and the id and position of each pointer, and restores the saved interval.
 */
package o7

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import j7.BaseRecord
import n7.TouchRecord
import org.json.JSONObject

/**
 * 触摸行，由 TouchRecordProcessor 写入；还原为同样动作与位置的 MotionEvent
 */
class TouchStep : LineMatcher {

    override fun prefix(): String {
        return "touch"
    }

    override fun decode(json: JSONObject): BaseRecord {
        val pointers = json.getJSONArray("pointers")
        val count = pointers.length()
        val properties = Array(count) {
            MotionEvent.PointerProperties().apply {
                id = pointers.getJSONObject(it).optInt("id")
                toolType = MotionEvent.TOOL_TYPE_FINGER
            }
        }
        val coords = Array(count) {
            MotionEvent.PointerCoords().apply {
                x = pointers.getJSONObject(it).optDouble("x").toFloat()
                y = pointers.getJSONObject(it).optDouble("y").toFloat()
                pressure = 1f
                size = 1f
            }
        }
        // Down time and event time are both the current uptime, and pressure, size and source are
        // fixed. Only the action, the pointers and the interval come from the line, and replay
        // timing comes from the interval alone.
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(
            now, now, json.optInt("action"), count, properties, coords,
            0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0
        )
        val record = TouchRecord(event)
        // A missing interval reads as 0, so that touch plays right after the one before it.
        record.setInterval(json.optLong("interval"))
        return record
    }
}
