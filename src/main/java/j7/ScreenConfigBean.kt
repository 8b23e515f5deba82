/*
 * Carries the screen size, density and safe top of a recording as a record without a touch event.
 * It is written through toString as one JSON object and read back by fromJson. Missing keys read
 * back as 0, and fromJson applied to toString restores all four fields.
 */
package j7

import org.json.JSONObject

/**
 * 录制时的屏幕信息；toString 即其 JSON
 */
class ScreenConfigBean(
    private val width: Int = 0,
    private val height: Int = 0,
    private val densityDpi: Int = 0,
    private val safeTop: Int = 0,
) : BaseRecord() {

    fun getSafeTop(): Int {
        return safeTop
    }

    override fun toString(): String {
        return JSONObject()
            .put("width", width)
            .put("height", height)
            .put("densityDpi", densityDpi)
            .put("safeTop", safeTop)
            .toString()
    }

    companion object {
        fun fromJson(json: JSONObject): ScreenConfigBean {
            return ScreenConfigBean(
                json.optInt("width"),
                json.optInt("height"),
                json.optInt("densityDpi"),
                json.optInt("safeTop"),
            )
        }
    }
}
