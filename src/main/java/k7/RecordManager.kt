/*
 * Holds process-wide recording settings and hands out the recorder objects that use them.
 * initialize stores the upload URL, the zip flag and the upload callback, and sets up RecordPrefs.
 * It has to run before createWriter or getRecordWriter copy those values, and before any
 * preference read. RecordPrefs also keeps the stored local user id and the counter that
 * getGameVersionTime reads.
 */
package k7

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import h7.DataCallback
import app.storage.RecordPrefs
import java.util.UUID

class RecordManager {

    private var uploadSuccessCallback: DataCallback<String>?=null

    private var densityDpi = 0
    /**
     * Built lazily by getRecordWriter with the zip flag current at that moment; release drops it
     * so the next call builds a fresh one.
     */
    private var touchRecorder: TouchRecorder? = null
    private var needToZip = false
    private var uploadUrl: String = "https://uploads.example/record/"

    fun release() {
        touchRecorder?.release()
        touchRecorder = null
    }
    /**
     * Each call builds a separate RecordWriter with its own background thread.
     */
    fun createWriter(context: Context): RecordWriter {
        return RecordWriter(context, needToZip, uploadSuccessCallback)
    }

    /**
     * 获取录制器，不存在时创建
     */
    fun getRecordWriter(): TouchRecorder {
        if (touchRecorder == null) {
            touchRecorder = TouchRecorder(needToZip)
        }
        return touchRecorder!!
    }

    /**
     * Returns the counter that incrementLocalRecordCount raises, or 0 before any increment;
     * RecordWriter appends it to the user id to name record files.
     */
    fun getGameVersionTime(): Int {
        return RecordPrefs.getInt("local_record_max_count", 0) ?: 0
    }

    fun getUploadUrl(): String {
        return uploadUrl
    }

    fun getDensityDpi(context: Context): Int {
        // Cached after the first non-zero read; if the display reports 0, it is read again on
        // every call.
        if (densityDpi == 0) {
            densityDpi = context.resources.displayMetrics.densityDpi
        }
        return densityDpi
    }

    fun initialize(
        context: Context,
        maxStartCount: Int,
        recordUploadUrl: String,
        isNeedToZip: Boolean,
        uploadSuccessCallback: DataCallback<String>?
    ) {

        this.uploadSuccessCallback = uploadSuccessCallback
        this.needToZip = isNeedToZip
        Companion.maxStartCount = maxStartCount
        uploadUrl = recordUploadUrl
        RecordPrefs.init(context)
    }


    /**
     * 是否正在记录
     */
    fun isRecording(): Boolean {
        return if (touchRecorder == null) {
            false
        } else touchRecorder!!.isRecording()
    }

    fun getLocalUserId(): String {
        // Generated on the first call and stored, so later calls return the same id.
        var userId = RecordPrefs.getString("local_user_id", null)
        if (userId != null) {
            return userId
        }
        userId = UUID.randomUUID().toString()
        if (TextUtils.isEmpty(userId)) {
            RecordPrefs.remove("local_user_id")
        } else {
            RecordPrefs.putString("local_user_id", userId)
        }
        return userId
    }

    fun incrementLocalRecordCount(){
        // Each call raises the stored count by one (for example 3 becomes 4), which changes the
        // file name that the next startRecord builds.
        val maxCount = RecordPrefs.getInt("local_record_max_count", 0)
        if(maxCount!=null){
            RecordPrefs.putInt("local_record_max_count", maxCount+1)
        }
    }

    companion object {
        private var maxStartCount = 50
        fun getInstance() = SingletonHolder.instance
    }

    /**
     * The single instance is built the first time getInstance touches this holder.
     */
    private object SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        val instance = RecordManager()
    }
}
