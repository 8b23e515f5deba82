/*
 * A dialog whose content is built in onCreate as a row of Exit, Cancel and Stop buttons. Each
 * button forwards its click to the callback set for it. Callbacks are read at click time, so they
 * can be set before or after the dialog is shown, and a button without one does nothing. The
 * dialog does not dismiss itself, which leaves that to the callbacks.
 */
package i7

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import h7.VoidCallback
import h7.controlButton

/**
 * 退出确认框：退出、取消、停止
 */
class ExitDialog(activity: Activity) : Dialog(activity) {

    private var exitCallback: VoidCallback? = null
    private var cancelCallback: VoidCallback? = null
    private var stopCallback: VoidCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.addView(controlButton(context, "Exit") { exitCallback?.onCallback() })
        layout.addView(controlButton(context, "Cancel") { cancelCallback?.onCallback() })
        layout.addView(controlButton(context, "Stop") { stopCallback?.onCallback() })
        setContentView(layout)
    }

    fun setExitCallback(callback: VoidCallback) {
        exitCallback = callback
    }

    fun setCancelCallback(callback: VoidCallback) {
        cancelCallback = callback
    }

    fun setStopCallback(callback: VoidCallback) {
        stopCallback = callback
    }
}
