/*
 * Stores ints and strings in a private preferences file through one shared editor. init must run
 * first; until then writes do nothing and getters return null. Each write commits synchronously.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * key-value存储
 */
object RecordPrefs {

    private val PREFS_NAME = "recordData"

    private var prefs: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        editor = prefs?.edit()
    }

    fun remove(key: String?) {
        editor?.remove(key)
        editor?.commit()
    }

    fun putInt(key: String?, value: Int) {
        editor?.putInt(key, value)
        editor?.commit()
    }

    fun putString(key: String?, value: String) {
        editor?.putString(key, value)
        editor?.commit()
    }

    /**
     * Returns null only when init has not run; otherwise it returns the stored value or
     * defaultValue.
     */
    fun getInt(key: String?, defaultValue: Int): Int? {
        return prefs?.getInt(key, defaultValue)
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return prefs?.getString(key, defaultValue)
    }
}
