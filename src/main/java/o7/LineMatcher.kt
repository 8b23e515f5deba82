/*
 * Matches one kind of record line by its prefix and parses it; each implementer supplies the
 * prefix and the decoding.
 */
package o7

import j7.BaseRecord
import org.json.JSONObject

/**
 * 记录文件的一种行：`<prefix>:<json>`
 */
interface LineMatcher {

    fun prefix(): String

    fun matches(line: String): Boolean {
        return line.startsWith(prefix() + ":")
    }

    /**
     * 把匹配的一行还原为记录
     */
    fun parse(line: String): BaseRecord {
        // Example: with the prefix touch, the JSON starts at index 6, just after the colon.
        return decode(JSONObject(line.substring(prefix().length + 1)))
    }

    fun decode(json: JSONObject): BaseRecord
}
