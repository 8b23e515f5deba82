/*
 * Each encoder first reports whether it handles a record, then writes it as one line.
 */
package p7

import j7.BaseRecord

/**
 * 把一种记录写成一行 `<prefix>:<json>`
 */
interface RecordEncoder {
    fun canEncode(record: BaseRecord): Boolean
    fun encode(record: BaseRecord): String
}
