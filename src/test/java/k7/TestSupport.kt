/*
 * Supplies what the writer and recorder tests share. recordSession writes a known session through
 * a RecordWriter and returns the file it lands in. RecordStore stands in for the upload server, so
 * a replay downloads what was uploaded. ReplayActivity logs each dispatched touch as touchText, to
 * compare with TOUCHES. Waits drive the paused main looper while polling, because writing and
 * uploading finish later.
 */
package k7

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import app.storage.getFilePath
import j7.ScreenConfigBean
import n7.TouchRecord
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import p7.JsonRecordEncoder
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/**
 * The safe top in every recorded screen; replay tests expect it back as the top padding of the
 * content.
 */
const val SAFE_TOP = 60

/** The touches that recordSession writes: action, x, y, each 200 ms after the one before. */
val TOUCHES = listOf(
    Triple(MotionEvent.ACTION_DOWN, 100f, 200f),
    Triple(MotionEvent.ACTION_MOVE, 150f, 260f),
    Triple(MotionEvent.ACTION_UP, 150f, 260f),
)

fun touchText(action: Int, x: Float, y: Float) = "$action@$x,$y"

/**
 * Runs the main looper (advancing its clock by stepMs each round) until the condition holds; a
 * condition that throws, as on a file the writer thread is rewriting, does not hold yet.
 */
fun waitFor(stepMs: Long = 0, condition: () -> Boolean) {
    // Gives up after 500 rounds, about 5 s of real sleep, and fails the test.
    repeat(500) {
        if (runCatching(condition).getOrDefault(false)) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        Thread.sleep(10)
    }
    fail("condition not met")
}

fun idleMain(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Records one session as an app does: the state line, then the touches, the first 1 s after the start. */
fun recordSession(context: Context, writer: RecordWriter, level: Int = 3, touches: List<Triple<Int, Float, Float>> = TOUCHES): File {
    val question = TouchRecord()
    question.setQuestion(JSONObject().put("level", level))
    writer.startRecord(question, ScreenConfigBean(1080, 1920, 420, SAFE_TOP), "1.0", JsonRecordEncoder())
    // Event times are wall-clock millis starting 1 s ahead. The tests read them back as a first
    // interval of at least 1000 ms and 200 ms after that.
    var time = System.currentTimeMillis() + 1000
    for ((action, x, y) in touches) {
        writer.writeRecord(TouchRecord(MotionEvent.obtain(time, time, action, x, y, 0)))
        time += 200
    }
    val manager = RecordManager.getInstance()
    // Named from the local user id and the record count, for example <id>_0 for the first session.
    val file = File(getFilePath(context, "record/${manager.getLocalUserId()}_${manager.getGameVersionTime()}")!!)
    // Waits for the state line plus one line per touch.
    waitFor { file.exists() && file.readLines().size == touches.size + 1 }
    return file
}

/**
 * Throws when the first line is not valid JSON after its prefix; waitFor treats that as not ready
 * yet.
 */
fun stateOf(file: File) = JSONObject(file.readLines().first().removePrefix("state:"))

fun View.findButton(text: String): Button? {
    // Depth-first search for the first Button with exactly this text, checking the view itself
    // first.
    if (this is Button && this.text == text) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).findButton(text)?.let { return it }
    }
    return null
}

/** The record server for tests: stores each PUT body under its path and serves it back on GET. */
class RecordStore : Dispatcher() {
    val files = ConcurrentHashMap<String, ByteArray>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method == "PUT") {
            // PUT stores the raw body and answers 201. Any other method is served the stored body,
            // or 404 when nothing is stored under that path.
            files[request.path] = request.body.readByteArray()
            return MockResponse().setResponseCode(201)
        }
        val body = files[request.path] ?: return MockResponse().setResponseCode(404)
        return MockResponse().setBody(Buffer().write(body))
    }
}

/** The activity that a replay plays into; it keeps each touch it is dispatched. */
class ReplayActivity : Activity() {
    val touches = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touches.add(touchText(ev.action, ev.x, ev.y))
        return super.dispatchTouchEvent(ev)
    }
}
