/*
 * Reads a screen line back through ScreenConfigBean.fromJson. The result has no touch event, so
 * RecordControllerImpl does not queue it.
 */
package o7

import j7.BaseRecord
import j7.ScreenConfigBean
import org.json.JSONObject

/**
 * 屏幕信息行，由 ScreenRecordProcessor 写入
 */
class ScreenStep : LineMatcher {

    override fun prefix(): String {
        return "screen"
    }

    override fun decode(json: JSONObject): BaseRecord {
        return ScreenConfigBean.fromJson(json)
    }
}
