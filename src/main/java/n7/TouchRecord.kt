/*
 * A record that may carry a touch event, a game-state object (setJson and getExtra) and a question
 * object. toString yields only the question, or {} when there is none, and the question line is
 * written from it. The state object is written separately, by JsonRecordEncoder.
 */
package n7

import android.view.MotionEvent
import j7.BaseRecord
import org.json.JSONObject

/**
 * 触摸记录；也带游戏状态（json）或题目（question）。toString 即题目的 JSON
 */
class TouchRecord(motionEvent: MotionEvent? = null) : BaseRecord(motionEvent) {

    private var json: JSONObject? = null
    private var question: JSONObject? = null

    fun setJson(json: JSONObject?) {
        this.json = json
    }

    fun getExtra(): JSONObject? {
        return json
    }

    fun setQuestion(question: JSONObject) {
        this.question = question
    }

    fun getQuestion(): JSONObject? {
        return question
    }

    override fun toString(): String {
        return (question ?: JSONObject()).toString()
    }
}
