/*
 * Reads a question line back into a TouchRecord whose question is the line's JSON, so its toString
 * gives the same JSON again.
 */
package o7

import j7.BaseRecord
import n7.TouchRecord
import org.json.JSONObject

/**
 * 题目行，由 KeyRecordProcessor 写入
 */
class QuestionStep : LineMatcher {

    override fun prefix(): String {
        return "question"
    }

    override fun decode(json: JSONObject): BaseRecord {
        val record = TouchRecord()
        record.setQuestion(json)
        return record
    }
}
