/*
 * Drives the example app under Robolectric. It builds ExampleActivity, sends three taps as DOWN
 * and UP pairs, and uploads. It then waits until the app asks to start ReplayActivity and builds
 * that activity from the captured intent, so the replay has somewhere to play. Time passes by
 * advancing the paused main looper, with short real sleeps so that work on other threads can
 * finish.
 */
package example

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Robolectric hosts the app: starts ExampleActivity, taps it, uploads, and plays the replay. */
@RunWith(RobolectricTestRunner::class)
class ExampleLauncher {

    /**
     * Example: 500 ms gives 10 rounds of 50 ms of looper time; any remainder under 50 ms is
     * dropped.
     */
    private fun runMainLooper(ms: Long) {
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun run() {
        val app = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        runMainLooper(500)
        for ((x, y) in listOf(120f to 300f, 400f to 650f, 260f to 900f)) {
            println("tap at $x,$y")
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val now = SystemClock.uptimeMillis()
                app.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
                runMainLooper(100)
            }
        }
        app.upload()
        // The app starts ReplayActivity once the uploaded record has loaded; the host builds it.
        var replayIntent: Intent? = null
        // Polls at most 200 times, about 10 s of looper time, and stops reading intents once one
        // has been found.
        repeat(200) {
            if (replayIntent == null) {
                runMainLooper(50)
                replayIntent = shadowOf(app).nextStartedActivity
            }
        }
        Robolectric.buildActivity(ReplayActivity::class.java, replayIntent ?: error("the replay did not start")).setup()
        runMainLooper(5000)
    }
}
