/*
 * Builds the replay control panel. setup adds a row with Pause and Exit buttons to the top end of
 * the window's decor view, and release removes it again. Each button reads its listener only when
 * clicked, so listeners can be set before or after setup, and an unset listener makes the click do
 * nothing. controlButton is shared with ExitDialog.
 */
package h7

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * 重放控制面板：暂停与退出按钮，加在窗口的 DecorView 上
 */
class TouchPathView(private val activity: Activity) {

    private var panel: LinearLayout? = null
    private var onPauseListener: VoidCallback? = null
    private var onExitListener: VoidCallback? = null

    fun setup() {
        val layout = LinearLayout(activity)
        layout.addView(controlButton(activity, "Pause") { onPauseListener?.onCallback() })
        layout.addView(controlButton(activity, "Exit") { onExitListener?.onCallback() })
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.END
        )
        (activity.window.decorView as ViewGroup).addView(layout, params)
        // Lifts the panel in z so that it draws over the decor view's other children.
        layout.translationZ = 20f
        panel = layout
    }

    fun setOnPauseListener(listener: VoidCallback) {
        onPauseListener = listener
    }

    fun setOnExitListener(listener: VoidCallback) {
        onExitListener = listener
    }

    fun release() {
        panel?.let { (it.parent as? ViewGroup)?.removeView(it) }
        panel = null
    }
}

/**
 * 控制按钮：带文字，点击时调用 onClick；面板与退出框共用
 */
internal fun controlButton(context: Context, text: String, onClick: () -> Unit): Button {
    val button = Button(context)
    button.text = text
    button.setOnClickListener { onClick() }
    return button
}
