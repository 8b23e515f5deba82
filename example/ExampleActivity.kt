/*
 * Records the player's touches and later replays them in a second activity. When created,
 * ExampleActivity starts a record with a question and the current screen. It then passes a copy of
 * every dispatched touch to the writer, and upload sends the local files. The upload callback
 * hands the uploaded name to replay on the UI thread; replay releases the writer and starts
 * playback. ReplayActivity is started from the load callback and attaches itself to the manager's
 * writer, so the replayed touches are dispatched to it.
 */
package example

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.FrameLayout
import h7.DataCallback
import h7.VoidCallback
import j7.ScreenConfigBean
import k7.RecordManager
import k7.RecordWriter
import n7.TouchRecord
import org.json.JSONObject
import p7.JsonRecordEncoder

/** The app's part: records the player's touches with the library and uploads them. */
class ExampleActivity : Activity() {

    private lateinit var writer: RecordWriter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        val manager = RecordManager.getInstance()
        // The upload URL is read from a JVM system property, and the non-null assertion throws in
        // onCreate when it is unset. replay goes through runOnUiThread, so it runs on the UI
        // thread whichever thread reports the upload.
        manager.initialize(this, 50, System.getProperty("record.url")!!, false, DataCallback { name ->
            println("uploaded $name")
            runOnUiThread { replay(name) }
        })
        writer = manager.createWriter(this)
        val question = TouchRecord()
        question.setQuestion(JSONObject().put("level", 1))
        val metrics = resources.displayMetrics
        // The screen record carries the pixel size and density of this display, with a safe top of
        // 0.
        writer.startRecord(question, ScreenConfigBean(metrics.widthPixels, metrics.heightPixels,
            manager.getDensityDpi(this), 0), "1.0", JsonRecordEncoder())
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // MotionEvent.obtain copies the event because the framework may reuse ev after dispatch;
        // the copy belongs to the record.
        writer.writeRecord(TouchRecord(MotionEvent.obtain(ev)))
        return super.dispatchTouchEvent(ev)
    }

    fun upload() {
        writer.uploadLocalFile(this)
    }

    /** Replays the uploaded record into a ReplayActivity, started when the record has loaded. */
    private fun replay(name: String) {
        writer.release()
        RecordManager.getInstance().getRecordWriter()
            .setStartGameCallback(DataCallback { startActivity(Intent(this, ReplayActivity::class.java)) })
            .setRecordFinishCallback(VoidCallback { println("replay finished") })
            .start(this, name)
    }
}

/** The activity that a replay plays into, with the library's overlay and controls. */
class ReplayActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        RecordManager.getInstance().getRecordWriter().attachActivity(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        RecordManager.getInstance().getRecordWriter().recordTouchEvent(ev)
        println("replayed action ${ev.action} at ${ev.x},${ev.y}")
        return super.dispatchTouchEvent(ev)
    }
}
