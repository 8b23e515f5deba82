/*
 * Plays a record file back on the main looper. replay reads and parses the lines on the calling
 * thread. A posted block then installs the state record and the queue of touches, reports the load
 * and schedules the first touch. Each touch fires after its own interval and schedules the next
 * one, so each interval is a delay from the previous touch. When the queue is empty, stop reports
 * the finish.
 */
package l7

import android.os.Handler
import android.os.Looper
import j7.BaseRecord
import k7.TouchRecorder
import o7.LineMatcher
import java.io.File

/**
 * 按记录的间隔在主线程重放触摸
 */
class RecordControllerImpl(private val stepList: List<LineMatcher>) : RecordController {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val pending = ArrayDeque<BaseRecord>()
    private var callback: TouchRecorder.RecordCallback? = null
    private var stateRecord: BaseRecord? = null
    private var paused = false
    /**
     * One shared Runnable instance, so that removeCallbacks can find the pending step and remove
     * it.
     */
    private val next = Runnable { playNext() }

    override fun replay(file: File?, callback: TouchRecorder.RecordCallback) {
        // A directory plays all its plain files in sorted path order as one stream. A null,
        // missing or empty file returns without any callback. A line whose JSON does not parse
        // throws from parse.
        val files = (if (file?.isDirectory == true) file.listFiles()?.sorted() else listOfNotNull(file))
            ?.filter { it.isFile } ?: return
        val records = files.flatMap { it.readLines() }.mapNotNull { line ->
            stepList.firstOrNull { it.matches(line) }?.parse(line)
        }
        // The first line is the state line; without it there is nothing to replay.
        val state = records.firstOrNull() ?: return
        mainHandler.post {
            this.callback = callback
            stateRecord = state
            pending.clear()
            // Records without a MotionEvent, such as question and screen lines, are never queued.
            pending.addAll(records.drop(1).filter { it.getMotionEvent() != null })
            paused = false
            callback.onReplayLoad(state)
            schedule()
        }
    }

    private fun schedule() {
        mainHandler.removeCallbacks(next)
        if (!paused) {
            // Example: a first touch with interval 1000 plays 1000 ms after the load, and a next
            // touch with interval 200 plays 200 ms after that. An empty queue posts at once, and
            // playNext then stops.
            mainHandler.postDelayed(next, pending.firstOrNull()?.getInterval() ?: 0L)
        }
    }

    private fun playNext() {
        val record = pending.removeFirstOrNull()
        if (record == null) {
            stop()
            return
        }
        callback?.onReplayTouch(record)
        schedule()
    }

    override fun start() {
        if (paused) {
            paused = false
            schedule()
        }
    }

    override fun pause() {
        paused = true
        mainHandler.removeCallbacks(next)
    }

    override fun stop() {
        val state = stateRecord
        val finished = callback
        // State and callback are read before cancel clears them. A second stop, or a stop after
        // cancel, therefore reports nothing.
        cancel()
        if (state != null) {
            finished?.onReplayFinish(state)
        }
    }

    override fun cancel() {
        // Removing every message also drops a posted load block from replay that has not run yet.
        mainHandler.removeCallbacksAndMessages(null)
        pending.clear()
        stateRecord = null
        callback = null
    }

    override fun release() {
        cancel()
    }
}
