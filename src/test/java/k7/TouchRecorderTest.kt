/*
 * Tests replay end to end. Each test records and uploads a session into RecordStore, then starts a
 * replay of the uploaded name, which is downloaded back from the same server. Once the start
 * callback delivers the loaded state record, a ReplayActivity is built and attached. The
 * assertions follow the touches it receives as the main looper clock advances, along with the
 * finish flag, the event callback and the pause and exit controls.
 */
package k7

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import h7.DataCallback
import h7.VoidCallback
import j7.BaseRecord
import j7.ScreenConfigBean
import m7.TouchOverlayView
import n7.TouchRecord
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TouchRecorderTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = RecordManager.getInstance()
    private val server = MockWebServer()
    private val store = RecordStore()
    private val recorded = TOUCHES.map { touchText(it.first, it.second, it.third) }
    /**
     * Set by the start, finish and event callbacks that replay registers.
     */
    private var started: BaseRecord? = null
    private var finished = false
    private val events = arrayListOf<BaseRecord>()
    private lateinit var recorder: TouchRecorder
    private lateinit var activity: ReplayActivity

    @Before
    fun start() {
        server.dispatcher = store
        server.start()
    }

    @After
    fun tearDown() {
        manager.release()
        server.shutdown()
    }

    /** Records and uploads a session as the app does, then returns its name on the server. */
    private fun upload(needToZip: Boolean, level: Int = 3, touches: List<Triple<Int, Float, Float>> = TOUCHES): String {
        // With no upload callback, completion is detected when the file appears in the store.
        manager.initialize(context, 50, server.url("/record/").toString(), needToZip, null)
        val writer = manager.createWriter(context)
        // A zipped upload is stored under the file name plus .zip, and that is the name the replay
        // fetches.
        val name = recordSession(context, writer, level, touches).name + if (needToZip) ".zip" else ""
        writer.uploadLocalFile(context)
        waitFor { store.files.containsKey("/record/$name") }
        writer.release()
        return name
    }

    /** Starts the replay of path and, once it has loaded, attaches a new activity. */
    private fun replay(path: String) {
        recorder = manager.getRecordWriter()
            .setStartGameCallback(DataCallback { started = it })
            .setRecordFinishCallback(VoidCallback { finished = true })
            .setEventCallback(DataCallback { events.add(it) })
            .start(context, path)
        // Attached only after the load callback, as in the app, which starts ReplayActivity from
        // that callback.
        waitFor { started != null }
        activity = Robolectric.buildActivity(ReplayActivity::class.java).setup().get()
        recorder.attachActivity(activity)
    }

    private fun click(dialogOrActivity: Any, text: String) {
        // Dialog buttons live in the dialog's window, and the controls in the activity's decor
        // view.
        val root = if (dialogOrActivity is Dialog) dialogOrActivity.window!!.decorView else activity.window.decorView
        assertTrue(root.findButton(text)!!.performClick())
    }

    /**
     * Checks the loaded state record and the timing. Nothing arrives at 900 ms, the first touch
     * arrives by 1100 ms, and then the rest. There is one event callback per touch, and the
     * activity finishes at the end.
     */
    @Test
    fun replayDispatchesRecordedTouchesAfterTheirIntervals() {
        replay(upload(false))
        val question = started as TouchRecord
        assertEquals(3, question.getQuestion()!!.getInt("level"))
        assertEquals(SAFE_TOP, ScreenConfigBean.fromJson(JSONObject(question.getExtra()!!.getString("screen"))).getSafeTop())
        idleMain(900)
        assertTrue(activity.touches.isEmpty())
        idleMain(200)
        assertEquals(recorded.take(1), activity.touches)
        // waitFor(50) moves the clock 50 ms per round, so the 200 ms gaps pass.
        waitFor(50) { finished }
        assertEquals(recorded, activity.touches)
        assertEquals(TOUCHES.size, events.size)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun replayOfZippedRecord() {
        replay(upload(true))
        waitFor(50) { finished }
        assertEquals(recorded, activity.touches)
        assertTrue(activity.isFinishing)
        // A second session replayed the same way plays only its own question and touches.
        manager.release()
        // The raised count gives the second session its own file name, so its upload does not
        // replace the first.
        manager.incrementLocalRecordCount()
        val second = listOf(Triple(MotionEvent.ACTION_DOWN, 20f, 20f), Triple(MotionEvent.ACTION_UP, 30f, 30f))
        started = null
        finished = false
        replay(upload(true, 4, second))
        assertEquals(4, JSONObject((started as TouchRecord).getExtra()!!.getString("question")).getInt("level"))
        waitFor(50) { finished }
        assertEquals(second.map { touchText(it.first, it.second, it.third) }, activity.touches)
    }

    /**
     * Checks that a missing or empty path, zipped or not, is requested as /record/<path>, gets 404
     * and never calls the start callback.
     */
    @Test
    fun missingOrEmptyPathStartsNoReplay() {
        for ((needToZip, path) in listOf(false to "missing", false to "", true to "missing.zip")) {
            manager.release()
            manager.initialize(context, 50, server.url("/record/").toString(), needToZip, null)
            manager.getRecordWriter().setStartGameCallback(DataCallback { started = it }).start(context, path)
            assertEquals("/record/$path", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
            // Real sleep and a long idle give a late load every chance to report before the
            // assertion.
            Thread.sleep(300)
            idleMain(5000)
            assertNull(started)
        }
    }

    /**
     * Checks that a pause right after the load holds every touch through 5 s. After resuming, the
     * first touch comes within 1100 ms.
     */
    @Test
    fun pauseHoldsTouchesUntilResume() {
        replay(upload(false))
        recorder.pauseRecording()
        idleMain(5000)
        assertTrue(activity.touches.isEmpty())
        recorder.resumeRecording()
        idleMain(1100)
        assertEquals(recorded.take(1), activity.touches)
        waitFor(50) { finished }
        assertEquals(recorded, activity.touches)
    }

    /**
     * Checks the attached activity. The content is padded by the safe top, a TouchOverlayView sits
     * in the content's root, and the Pause button stops the touches.
     */
    @Test
    fun attachAddsOverlayAndControlsAndPadsBySafeTop() {
        replay(upload(false))
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals(SAFE_TOP, content.paddingTop)
        val root = content.getChildAt(0) as ViewGroup
        assertTrue((0 until root.childCount).any { root.getChildAt(it) is TouchOverlayView })
        click(activity, "Pause")
        idleMain(5000)
        assertTrue(activity.touches.isEmpty())
    }

    /**
     * Checks Exit followed by Exit in the dialog. The finish is reported at once, the dialog
     * closes, recording ends and the activity finishes, and no touch is delivered later.
     */
    @Test
    fun exitDialogExitStopsReleasesAndFinishes() {
        replay(upload(false))
        click(activity, "Exit")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        click(dialog, "Exit")
        assertTrue(finished)
        assertFalse(dialog.isShowing)
        assertFalse(manager.isRecording())
        assertTrue(activity.isFinishing)
        idleMain(5000)
        assertTrue(activity.touches.isEmpty())
    }

    @Test
    fun exitDialogCancelDropsTheRestSilently() {
        replay(upload(false))
        // 1100 ms lets the first touch, at least 1000 ms in, arrive before the exit; Cancel then
        // drops the rest with no finish report.
        idleMain(1100)
        click(activity, "Exit")
        click(ShadowDialog.getLatestDialog(), "Cancel")
        idleMain(5000)
        assertEquals(recorded.take(1), activity.touches)
        assertFalse(finished)
        assertFalse(activity.isFinishing)
    }
}
