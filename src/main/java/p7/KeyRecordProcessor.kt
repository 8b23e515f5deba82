/*
 * Writes a question line from a TouchRecord that has a question; TouchRecord.toString supplies the
 * JSON, giving for example question:{"level":4}.
 */
package p7

import j7.BaseRecord
import n7.TouchRecord
import o7.QuestionStep

/**
 * 写题目行，由 QuestionStep 读回
 */
class KeyRecordProcessor : RecordEncoder {

    override fun canEncode(record: BaseRecord): Boolean {
        return record is TouchRecord && record.getQuestion() != null
    }

    override fun encode(record: BaseRecord): String {
        return QuestionStep().prefix() + ":" + record
    }
}
