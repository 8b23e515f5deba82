/*
 * Reads the state line back into a TouchRecord with no touch event, whose extra is the line's JSON
 * object.
 */
package o7

import j7.BaseRecord
import n7.TouchRecord
import org.json.JSONObject

/**
 * 游戏状态行，即文件的第一行
 */
class ExitStep : LineMatcher {

    override fun prefix(): String {
        return "state"
    }

    override fun decode(json: JSONObject): BaseRecord {
        val record = TouchRecord()
        record.setJson(json)
        return record
    }
}
