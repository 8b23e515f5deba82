/*
 * Writes the game-state line, with the same prefix that ExitStep reads, for any TouchRecord that
 * has an extra object.
 */
package p7

import j7.BaseRecord
import n7.TouchRecord
import o7.ExitStep

/**
 * 写游戏状态行：TouchRecord 的 json，前缀同 ExitStep
 */
class JsonRecordEncoder : RecordEncoder {

    override fun canEncode(record: BaseRecord): Boolean {
        return record is TouchRecord && record.getExtra() != null
    }

    override fun encode(record: BaseRecord): String {
        return ExitStep().prefix() + ":" + (record as TouchRecord).getExtra()
    }
}
