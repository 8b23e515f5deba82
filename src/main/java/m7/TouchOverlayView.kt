/*
 * Draws a translucent circle of radius 24 at every pointer position passed to addTouchEvent, and
 * redraws on each call. A DOWN event starts a new stroke by clearing the earlier points. Positions
 * are shifted up by the safe top: with a safe top of 60, a touch at (100, 200) is drawn at (100,
 * 140).
 */
package m7

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

/**
 * 透明的触摸层：标出交给它的每个触点（当前一笔），按安全区顶部上移
 */
class TouchOverlayView(activity: Activity) : View(activity) {

    private val points = arrayListOf<PointF>()
    private var safeTop = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(160, 255, 64, 64)
    }

    fun setSafeTop(safeTop: Int) {
        this.safeTop = safeTop
    }

    fun addTouchEvent(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            points.clear()
        }
        for (i in 0 until event.pointerCount) {
            points.add(PointF(event.getX(i), event.getY(i) - safeTop))
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (point in points) {
            canvas.drawCircle(point.x, point.y, 24f, paint)
        }
    }
}
