/*
 * Tests RecordManager and RecordWriter end to end under Robolectric, with a MockWebServer as the
 * upload endpoint. Each test gets the shared manager initialized with the server's /record/ URL
 * and a fresh writer. recordSession writes the state line and three touches. The assertions either
 * read the local file back with the line parsers or inspect the requests the server received.
 * Uploaded names arrive through the manager's callback, which the waits poll.
 */
package k7

import android.content.Context
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import app.storage.getFilePath
import h7.DataCallback
import j7.ScreenConfigBean
import n7.TouchRecord
import o7.QuestionStep
import o7.ScreenStep
import o7.TouchStep
import okhttp3.mockwebserver.MockResponse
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
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class RecordWriterTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = RecordManager.getInstance()
    private val server = MockWebServer()
    private val uploaded = CopyOnWriteArrayList<String>()
    private lateinit var writer: RecordWriter

    /**
     * Points the manager at the mock server and creates the writer the test uses; needToZip
     * chooses zipped uploads.
     */
    private fun setUp(needToZip: Boolean) {
        manager.initialize(context, 50, server.url("/record/").toString(), needToZip, DataCallback { uploaded.add(it) })
        writer = manager.createWriter(context)
    }

    @Before
    fun start() {
        server.start()
        setUp(false)
    }

    @After
    fun tearDown() {
        // Released in reverse order of setup, so the next test can initialize the shared manager
        // again.
        writer.release()
        manager.release()
        server.shutdown()
    }

    /**
     * Checks that the local user id is stable and saved under local_user_id in the recordData
     * preferences. It also checks that incrementLocalRecordCount raises getGameVersionTime from 0
     * to 1, and that the URL and density match what was given or read from the display.
     */
    @Test
    fun setUpKeepsOneUserIdAndCountsRecords() {
        val id = manager.getLocalUserId()
        assertEquals(id, manager.getLocalUserId())
        assertEquals(id, context.getSharedPreferences("recordData", Context.MODE_PRIVATE).getString("local_user_id", null))
        assertEquals(0, manager.getGameVersionTime())
        manager.incrementLocalRecordCount()
        assertEquals(1, manager.getGameVersionTime())
        assertEquals(server.url("/record/").toString(), manager.getUploadUrl())
        assertEquals(context.resources.displayMetrics.densityDpi, manager.getDensityDpi(context))
        assertFalse(manager.isRecording())
    }

    /**
     * Checks the file layout. The file lies in the record directory, and its first line is the
     * state object with the question, the screen and isUpload false. Each further line is one
     * touch, in order.
     */
    @Test
    fun recordWritesStateLineThenEachTouchWithItsInterval() {
        val file = recordSession(context, writer)
        assertEquals(File(getFilePath(context, "record/")!!), file.parentFile)
        val state = stateOf(file)
        // The state object stores question and screen as JSON strings, so each one is parsed a
        // second time.
        assertEquals(3, JSONObject(state.getString("question")).getInt("level"))
        assertEquals(SAFE_TOP, ScreenConfigBean.fromJson(JSONObject(state.getString("screen"))).getSafeTop())
        assertFalse(state.getBoolean("isUpload"))
        val touches = file.readLines().drop(1).map { TouchStep().parse(it) }
        assertEquals(TOUCHES.map { touchText(it.first, it.second, it.third) },
            touches.map { touchText(it.getMotionEvent()!!.action, it.getMotionEvent()!!.x, it.getMotionEvent()!!.y) })
        // recordSession stamps the first touch 1 s after the start, so its interval is at least
        // 1000 ms; the later touches follow 200 ms apart.
        assertTrue(touches[0].getInterval() >= 1000)
        assertEquals(listOf(200L, 200L), touches.drop(1).map { it.getInterval() })
    }

    @Test
    fun screenAndQuestionRecordsAreWrittenUnderTheirOwnSteps() {
        val file = recordSession(context, writer)
        val question = TouchRecord()
        question.setQuestion(JSONObject().put("level", 4))
        writer.writeRecord(question)
        writer.writeRecord(ScreenConfigBean(720, 1280, 320, 24))
        // Six lines: the state line, three touches and the two new records.
        waitFor { file.readLines().size == TOUCHES.size + 3 }
        val lines = file.readLines()
        assertEquals("{\"level\":4}", (QuestionStep().parse(lines[4]) as TouchRecord).getQuestion().toString())
        assertEquals(24, (ScreenStep().parse(lines[5]) as ScreenConfigBean).getSafeTop())
    }

    /**
     * Checks that a two-pointer event survives encode and parse with its full action and the id
     * and position of each pointer.
     */
    @Test
    fun touchLineKeepsEveryPointer() {
        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 10f + it; y = 20f + it } }
        // POINTER_DOWN combined with pointer index 1 in the index bits, so a masked action would
        // not compare equal.
        val action = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        val event = MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        val line = p7.TouchRecordProcessor().encode(TouchRecord(event))
        val replayed = TouchStep().parse(line).getMotionEvent()!!
        assertEquals(action, replayed.action)
        assertEquals(listOf(0, 1, 10f, 11f, 20f, 21f), listOf(replayed.getPointerId(0), replayed.getPointerId(1),
            replayed.getX(0), replayed.getX(1), replayed.getY(0), replayed.getY(1)))
    }

    /**
     * Checks both ways of changing the state line, updateFileContent and sendUpdateMessage through
     * a GameStateUpdater. A later update must keep earlier keys, and the touch lines must stay
     * unchanged.
     */
    @Test
    fun stateUpdatesChangeOnlyTheStateLine() {
        val file = recordSession(context, writer)
        val records = file.readLines().drop(1)
        writer.updateFileContent(file, "level_done", true)
        assertTrue(stateOf(file).getBoolean("level_done"))
        writer.setGameStateUpdater(object : RecordWriter.GameStateUpdater {
            // The updater receives the current state object and puts the key into it.
            override fun updateGameState(gameState: JSONObject, key: String, value: Any) = gameState.put(key, value)
        })
        writer.sendUpdateMessage("passed", true)
        // The update is awaited by polling rather than assumed to be immediate.
        waitFor { stateOf(file).optBoolean("passed") }
        assertTrue(stateOf(file).getBoolean("level_done"))
        assertEquals(records, file.readLines().drop(1))
    }

    /**
     * Checks the upload. The unsent file goes out once, by PUT to the URL plus its name and with
     * its exact content. Its name is reported and isUpload is set. A second upload then sends
     * nothing, and files whose state line does not parse are passed over.
     */
    @Test
    fun uploadSendsEachUnsentFileOnceAndMarksIt() {
        server.enqueue(MockResponse())
        // Files with an unreadable state line, listed before and after the good one, are skipped.
        val broken = File(getFilePath(context, "record/broken_a")!!)
        broken.parentFile!!.mkdirs()
        broken.writeText("state:{")
        val file = recordSession(context, writer)
        File(broken.parentFile, "broken_b").writeText("state:{")
        // Read before the upload, because marking isUpload rewrites the state line afterwards.
        val content = file.readText()
        writer.uploadLocalFile(context)
        waitFor { uploaded.isNotEmpty() }
        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        assertEquals("/record/${file.name}", request.path)
        assertEquals(content, request.body.readUtf8())
        assertEquals(listOf(file.name), uploaded)
        assertTrue(stateOf(file).getBoolean("isUpload"))
        writer.uploadLocalFile(context)
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))
    }

    /**
     * Checks a zipped upload. The path gains .zip, the archive's entry is named after the file and
     * holds the same touch lines, and the zip beside the records is deleted afterwards.
     */
    @Test
    fun uploadZipsTheFileWhenNeeded() {
        // Releases the writer made in start before re-initializing with zipping on.
        writer.release()
        setUp(true)
        server.enqueue(MockResponse())
        val file = recordSession(context, writer)
        writer.uploadLocalFile(context)
        waitFor { uploaded.isNotEmpty() }
        val request = server.takeRequest()
        assertEquals("/record/${file.name}.zip", request.path)
        ZipInputStream(request.body.inputStream()).use { zip ->
            assertEquals(file.name, zip.nextEntry!!.name)
            // Only the touch lines are compared, because the upload mark changes the file's state
            // line after the zip is made.
            assertEquals(file.readLines().drop(1), zip.reader().readLines().drop(1))
        }
        waitFor { !File(getFilePath(context, file.name + ".zip")!!).exists() }
    }

    /**
     * Checks that the name changer renames both the upload path and the reported name. A file the
     * filter refuses is neither sent nor marked.
     */
    @Test
    fun uploadAppliesNameChangerAndFilter() {
        server.enqueue(MockResponse())
        val kept = recordSession(context, writer)
        // The raised count gives the second session its own file, <id>_1 beside <id>_0.
        manager.incrementLocalRecordCount()
        val filtered = recordSession(context, writer)
        writer.setUploadNameChanger(object : RecordWriter.UploadNameChanger {
            override fun changeName(name: String) = "player-$name"
        }).setUploadFilter(object : RecordWriter.UploadFilter {
            override fun canUpload(file: File) = file.name != filtered.name
        })
        writer.uploadLocalFile(context)
        waitFor { uploaded.isNotEmpty() }
        assertEquals("/record/player-${kept.name}", server.takeRequest().path)
        assertEquals(listOf("player-${kept.name}"), uploaded)
        assertTrue(stateOf(kept).getBoolean("isUpload"))
        assertFalse(stateOf(filtered).getBoolean("isUpload"))
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))
    }

    /**
     * Checks that a file is sent again after a failed upload (a 500 response), and that a new
     * record marks it unsent.
     */
    @Test
    fun failedOrChangedFileIsSentAgain() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse())
        val file = recordSession(context, writer)
        writer.uploadLocalFile(context)
        // Waits for the failed request, so the second upload starts after the first one has been
        // answered.
        server.takeRequest()
        writer.uploadLocalFile(context)
        waitFor { uploaded.isNotEmpty() }
        assertEquals(2, server.requestCount)
        assertTrue(stateOf(file).getBoolean("isUpload"))
        // A record written after the upload marks the file unsent again.
        writer.writeRecord(TouchRecord(MotionEvent.obtain(0, System.currentTimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
        // Five lines: the state line, three touches and the new one.
        waitFor { file.readLines().size == TOUCHES.size + 2 }
        assertFalse(stateOf(file).getBoolean("isUpload"))
    }
}
