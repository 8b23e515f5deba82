/*
 * Writes any ScreenConfigBean as the screen prefix, a colon and its toString JSON.
 */
package p7

import j7.BaseRecord
import j7.ScreenConfigBean
import o7.ScreenStep

/**
 * 写屏幕信息行，由 ScreenStep 读回
 */
class ScreenRecordProcessor : RecordEncoder {

    override fun canEncode(record: BaseRecord): Boolean {
        return record is ScreenConfigBean
    }

    override fun encode(record: BaseRecord): String {
        return ScreenStep().prefix() + ":" + record
    }
}
