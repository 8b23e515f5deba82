/*
 * Writes any record that holds a MotionEvent as a touch line. The line carries the action, the
 * interval, and the id and position of every pointer.
 */
package p7

import j7.BaseRecord
import o7.TouchStep
import org.json.JSONArray
import org.json.JSONObject

/**
 * 写触摸行：动作、各触点位置与间隔，由 TouchStep 读回
 */
class TouchRecordProcessor : RecordEncoder {

    override fun canEncode(record: BaseRecord): Boolean {
        return record.getMotionEvent() != null
    }

    override fun encode(record: BaseRecord): String {
        val event = record.getMotionEvent()!!
        val pointers = JSONArray()
        for (i in 0 until event.pointerCount) {
            pointers.put(
                JSONObject()
                    .put("id", event.getPointerId(i))
                    .put("x", event.getX(i).toDouble())
                    .put("y", event.getY(i).toDouble())
            )
        }
        val json = JSONObject()
            .put("action", event.action)
            .put("interval", record.getInterval())
            .put("pointers", pointers)
        return TouchStep().prefix() + ":" + json
    }
}
