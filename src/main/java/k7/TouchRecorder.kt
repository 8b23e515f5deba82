/*
 * Downloads a recorded touch session and replays it into an attached Activity, while drawing an
 * overlay and a control view over that Activity. start must run first: it stores the context,
 * marks the object as recording, builds the step list and the RecordControllerImpl, and posts
 * message 2 to a background HandlerThread. RecordHandler then fetches the data as a plain file or
 * a zip, depending on isNeedToZip, and passes it to the controller's replay. The replay callbacks
 * fill screenInfo from the start record, dispatch each recorded MotionEvent into the activity and
 * finish it at the end. attachActivity builds the views only once screenInfo is set, and release
 * tears down the thread, controller and views.
 */
package k7

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import h7.DataCallback
import h7.Logger
import h7.TouchPathView
import h7.VoidCallback
import i7.ExitDialog
import j7.BaseRecord
import j7.ScreenConfigBean
import l7.RecordController
import l7.RecordControllerImpl
import m7.TouchOverlayView
import n7.TouchRecord
import o7.ExitStep
import o7.LineMatcher
import o7.QuestionStep
import o7.ScreenStep
import o7.TouchStep
import org.json.JSONObject
import app.storage.createFile
import app.storage.deleteRecursive
import app.storage.downloadFile
import app.storage.getCall
import app.storage.getFilePath
import app.storage.unzip
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

/**
 * isNeedToZip is read only by RecordHandler, where it picks readZipDataFromUser over
 * readDataFromUser for every replay this instance starts.
 */
class TouchRecorder(val isNeedToZip: Boolean) {

    /**
     * 录屏结束回调
     */
    private var recordFinishCallback: VoidCallback? = null

    /**
     * 所有的录屏记录列表
     */
    private val recordList by lazy { arrayListOf<BaseRecord>() }

    /**
     * 录屏信息
     */
    private var screenInfo: ScreenConfigBean? = null

    /**
     * 是否开始录屏
     */
    private var isRecording = false

    private var frameIndex = 0

    private var timeMap: android.util.SparseArray<Long>? = null

    /**
     * 数据采集器列表
     */
    private val stepList by lazy { arrayListOf<LineMatcher>() }

    /**
     * 记录控制器
     */
    private var recordController: RecordController? = null

    /**
     * Set only by attachActivity while recording. Replayed events are dispatched into it, and it
     * is finished when replay ends; while it is null, replayed events are dropped but
     * eventCallback is still notified.
     */
    private var activity: Activity? = null

    private var touchOverlayView: TouchOverlayView? = null

    private var touchPathView: TouchPathView? = null

    /**
     * 标记TouchPathView是否已初始化，防止重复初始化
     */
    private var isTouchPathViewInitialized = false

    private var context: Context? = null

    /**
     * 用于记录录制线程
     */
    private var recordThread: HandlerThread? = null

    /**
     * 录制线程与主线程通信的Handler
     */
    private var recordHandler: Handler? = null

    /**
     * Both callbacks are invoked from the replay handlers, so they run on whatever thread
     * RecordControllerImpl calls those handlers from.
     */
    private var startGameCallback: DataCallback<BaseRecord>? = null
    private var eventCallback: DataCallback<BaseRecord>? = null

    /**
     * In the handlers below, onReplayLoad reads setup data from the start record, onReplayTouch
     * replays one event, and onReplayFinish closes the activity.
     */
    interface RecordCallback {
        fun onReplayLoad(baseRecordBean: BaseRecord)
        fun onReplayTouch(baseRecordBean: BaseRecord)
        fun onReplayFinish(baseRecordBean: BaseRecord)
    }

    fun isRecording(): Boolean {
        return this.isRecording
    }

    fun setStartGameCallback(startGameCallback: DataCallback<BaseRecord>): TouchRecorder {
        this.startGameCallback = startGameCallback
        return this
    }

    fun setEventCallback(eventCallback: DataCallback<BaseRecord>): TouchRecorder {
        this.eventCallback = eventCallback
        return this
    }

    /**
     * Events reach the overlay only after initTouchView has created it; before that, the safe call
     * skips them, and any exception from the overlay is printed rather than thrown to the caller.
     */
    fun recordTouchEvent(ev: MotionEvent) {
        try {
            touchOverlayView?.addTouchEvent(ev)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 继续
     */
    fun resumeRecording() {
        recordController?.start()
    }

    /**
     * 停止
     */
    fun stopRecording() {
        recordController?.stop()
    }

    /**
     * isRecording is cleared first, so a later attachActivity builds no views. quitSafely lets
     * messages already due finish before the looper stops, and clearing the flag at the end lets a
     * new attach rebuild the TouchPathView.
     */
    fun release() {
        this.isRecording = false
        recordController?.release()
        recordHandler = null
        recordThread?.quitSafely()
        recordThread = null
        activity = null
        context = null
        touchPathView?.release()
        touchPathView = null
        stepList.clear()
        recordController = null
        isTouchPathViewInitialized = false
    }

    /**
     * 异步从云端读取数据
     * @param userUrl 云端数据地址
     */
    private fun readDataFromUser(userUrl: String?) {
        if (userUrl.isNullOrEmpty()) {
            Logger.error("asyncReadDataFromUser userUrl is null or empty")
            return
        }
        // The context is captured once, so a release during the download cannot null it between
        // the file-path and file-creation calls.
        val tempContext = this.context
        if (tempContext == null) {
            Logger.error("asyncReadDataFromUser context is null")
            return
        }
        Logger.info("start asyncReadDataFromUser")
        try {
            // This method is reached only through RecordHandler, so the request and file write run
            // on the record thread, not the main thread.
            val response = getCall(userUrl).execute()
            val responseBody = response.body()
            if (response.code() == 200 && responseBody != null) {
                val tempFile = createFile(getFilePath(tempContext, "recordTempFile"))

                val bufferedWriter =
                    BufferedWriter(OutputStreamWriter(FileOutputStream(tempFile), StandardCharsets.UTF_8))
                // The whole body is held in memory as one string before it is written. use closes
                // the writer even when reading or writing fails.
                bufferedWriter.use {
                    it.write(responseBody.string())
                    it.flush()
                }
                recordController?.replay(tempFile, object : RecordCallback {
                    /**
                     * 加载
                     * 先加载开始节点
                     */
                    override fun onReplayLoad(baseRecordBean: BaseRecord) {
                        // Only a TouchRecord carries the extra JSON, so other start records are
                        // ignored and startGameCallback does not fire for them.
                        if (baseRecordBean !is TouchRecord) {
                            return
                        }
                        val baseRecordBeanExtra = baseRecordBean.getExtra()
                        if (baseRecordBeanExtra != null) {
                            val screenStr = baseRecordBeanExtra.optString("screen")
                            // screenInfo must be set before attachActivity can build the overlay,
                            // because initTouchView returns early without it.
                            screenInfo = ScreenConfigBean.fromJson(JSONObject(screenStr))
                            val questionStr = baseRecordBeanExtra.optString("question")
                            // The question object is attached to the record before
                            // startGameCallback runs, so the listener receives it already filled
                            // in.
                            baseRecordBean.setQuestion(JSONObject(questionStr))
                            startGameCallback?.onResult(baseRecordBean)
                        }
                    }

                    /**
                     * 重现
                     * 再加载事件节点
                     */
                    override fun onReplayTouch(baseRecordBean: BaseRecord) {
                        activity?.dispatchTouchEvent(baseRecordBean.getMotionEvent())
                        eventCallback?.onResult(baseRecordBean)
                    }

                    /**
                     * 加载结束节点
                     */
                    override fun onReplayFinish(baseRecordBean: BaseRecord) {
                        recordFinishCallback?.onCallback()
                        // The temp file is deleted only here, so a replay that never finishes
                        // leaves it in place.
                        deleteRecursive(tempFile)
                        activity?.finish()
                    }
                })

            }
            // Any other status leaves the body unread, so the response is closed here.
            response.close()
        } catch (ex: Exception) {
            Logger.error("asyncReadDataFromUser error: ${ex.message}")
            ex.printStackTrace()
        }
    }

    /**
     * 异步从云端读取数据
     * @param userUrl 云端数据地址
     */
    private fun readZipDataFromUser(userUrl: String?) {
        if (userUrl.isNullOrEmpty()) {
            return
        }
        val context = this.context ?: return
        Logger.info("start asyncReadZipDataFromUser")
        // The URL is passed as both the source and the third argument of downloadFile.
        val downloadFile = downloadFile(userUrl, context, userUrl)
        // The folder is shared by every zip replay: emptied first so that only this record is read.
        deleteRecursive(createFile(getFilePath(context, "unzip")))
        unzip(downloadFile, context)
        val unzipFile = createFile(getFilePath(context, "unzip"))
        if (unzipFile != null) {
            recordController?.replay(unzipFile, object : RecordCallback {
                /**
                 * 加载
                 * 先加载开始节点
                 */
                override fun onReplayLoad(baseRecordBean: BaseRecord) {
                    // Unlike the plain path, startGameCallback fires for every start record and
                    // before screenInfo is parsed, so the listener cannot rely on screenInfo being
                    // set yet.
                    startGameCallback?.onResult(baseRecordBean)
                    if (baseRecordBean is TouchRecord) {
                        val baseRecordBeanExtra = baseRecordBean.getExtra()
                        if (baseRecordBeanExtra != null) {
                            val screenStr = baseRecordBeanExtra.optString("screen")
                            screenInfo = ScreenConfigBean.fromJson(JSONObject(screenStr))
                        }
                    }
                }

                /**
                 * 重现
                 * 再加载事件节点
                 */
                override fun onReplayTouch(baseRecordBean: BaseRecord) {
                    activity?.dispatchTouchEvent(baseRecordBean.getMotionEvent())
                    eventCallback?.onResult(baseRecordBean)
                }

                /**
                 * 加载结束节点
                 */
                override fun onReplayFinish(baseRecordBean: BaseRecord) {
                    // This path deletes nothing at the end; the unzip folder is emptied only when
                    // the next zip replay starts.
                    recordFinishCallback?.onCallback()
                    activity?.finish()
                }
            })
        }
    }

    /**
     * 初始化数据采集器列表
     */
    private fun registerDataCollectors() {
        // The steps are appended in this order, and the list is emptied only by release;
        // RecordControllerImpl receives this same list.
        stepList.add(TouchStep())
        stepList.add(ScreenStep())
        stepList.add(QuestionStep())
        stepList.add(ExitStep())
    }

    /**
     * 创建记录线程用于读取数据等操作
     */
    private fun initRecordThread() {
        // A released recorder has a null thread, so a fresh HandlerThread is made for the next
        // start.
        if (recordThread == null) {
            recordThread = HandlerThread("recordThread")
        }
        // The non-null handler shows the thread is already running; returning here avoids a second
        // Thread.start, which would throw IllegalThreadStateException.
        if (recordHandler != null) {
            return
        }
        recordThread?.start()
        recordThread?.looper?.let {
            recordHandler = RecordHandler(it, this)
        }
    }

    private fun initRecordController() {
        recordController = RecordControllerImpl(stepList)
    }

    /**
     * Calls while not recording are ignored. Before screenInfo is loaded, initTouchView returns
     * early, so a later call can still build the views.
     */
    fun attachActivity(activity: Activity?) {
        if (isRecording) {
            this.activity = activity
            if (activity != null) {
                initTouchView(activity)
                applyStatusBarPadding(activity)
            }
        }
    }

    private fun applyStatusBarPadding(activity: Activity) {
        // getSafeTop is used as the status bar height; when it is zero, negative or unknown, the
        // layout is left unchanged.
        val statusBarHeight = screenInfo?.getSafeTop() ?: 0
        if (statusBarHeight <= 0) {
            return
        }
        activity.findViewById<View>(android.R.id.content)?.let { content ->
            content.setPadding(
                content.paddingLeft,
                content.paddingTop + statusBarHeight,
                content.paddingRight,
                content.paddingBottom
            )
        }
    }

    private fun initTouchView(activity: Activity) {
        // The flag is set only after both views exist, so a call that returned early for missing
        // screenInfo does not block a retry.
        if (isTouchPathViewInitialized) return
        val screenInfo = this.screenInfo ?: return
        val rootView = activity.findViewById<View>(android.R.id.content)
        if (rootView != null) {
            // Both casts assume the content view and its first child are ViewGroups; any other
            // layout throws ClassCastException here.
            val viewGroup = (rootView as ViewGroup).getChildAt(0) as ViewGroup
            val safeTop = screenInfo.getSafeTop()
            val touchOverlay = TouchOverlayView(activity)
            touchOverlay.setSafeTop(safeTop)
            this.touchOverlayView = touchOverlay
            viewGroup.addView(touchOverlay)
            // translationZ raises the overlay above siblings with lower elevation on API 21 and
            // later; older versions rely on it being added last.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                touchOverlay.translationZ = 10f
            }
            // addView without params gives the overlay the parent's default layout params, which
            // are widened here to fill the parent.
            val overlayParam = touchOverlay.layoutParams
            overlayParam?.width = ViewGroup.LayoutParams.MATCH_PARENT
            overlayParam?.height = ViewGroup.LayoutParams.MATCH_PARENT
            touchOverlay.layoutParams = overlayParam
        }
        // The TouchPathView is created even when the content view was missing and no overlay was
        // added.
        this.touchPathView = TouchPathView(activity)
        touchPathView?.setup()
        touchPathView?.setOnPauseListener(object : VoidCallback {
            override fun onCallback() {
                pauseRecording()
            }
        })
        touchPathView?.setOnExitListener(object : VoidCallback {
            override fun onCallback() {
                showExitDialog(activity)
            }
        })
        isTouchPathViewInitialized = true
        Logger.info("TouchPathView init success")
    }

    /**
     * Exit stops recording, releases the RecordManager singleton and closes the activity. Cancel
     * dismisses the dialog and cancels the controller, while stop halts recording without
     * dismissing it.
     */
    private fun showExitDialog(activity: Activity) {
        val exitDialog = ExitDialog(activity)
        exitDialog.setExitCallback(object : VoidCallback {
            override fun onCallback() {
                exitDialog.dismiss()
                stopRecording()
                RecordManager.getInstance().release()
                activity.finish()
            }
        })
        exitDialog.setCancelCallback(object : VoidCallback {
            override fun onCallback() {
                exitDialog.dismiss()
                cancelRecording()
            }
        })
        exitDialog.setStopCallback(object : VoidCallback {
            override fun onCallback() {
                stopRecording()
            }
        })
        // Showing a dialog on a finishing or destroyed activity fails because its window is gone,
        // so in that case the dialog is not shown.
        if (!activity.isFinishing && !activity.isDestroyed) {
            exitDialog.show()
        }
    }

    /**
     * 暂停录屏
     */
    fun pauseRecording() {
        recordController?.pause()
    }

    /**
     * 开始录屏
     */
    fun start(context: Context, path: String?): TouchRecorder {
        recordList.clear()
        // clear returns Unit, so an existing map is emptied and the elvis branch runs only when
        // timeMap is null, creating a new map.
        timeMap?.clear() ?: android.util.SparseArray<Long>().also { timeMap = it }
        Logger.error("record path : $path")
        this.context = context
        this.isRecording = true
        this.frameIndex = 0
        initRecordThread()
        registerDataCollectors()
        // The controller is built after registerDataCollectors so that it receives the filled step
        // list.
        initRecordController()
        Message.obtain().run {
            what = 2
            data = Bundle().apply {
                // The path is appended directly to the upload URL with no separator, so a base
                // ending in "/files/" with path "a.zip" gives "/files/a.zip", and a null path
                // appends the text "null".
                putString("userUrl", "${RecordManager.getInstance().getUploadUrl()}$path")
            }
            // If the handler was not created, the message is not sent and no replay starts.
            recordHandler?.sendMessage(this)
        }
        return this
    }

    /**
     * 取消录屏
     */
    fun cancelRecording() {
        recordController?.cancel()
    }

    /**
     * 录屏结束回调
     */
    fun setRecordFinishCallback(recordFinishCallback: VoidCallback): TouchRecorder {
        this.recordFinishCallback = recordFinishCallback
        return this
    }

    /**
     * 录屏Handler静态内部类
     */
    private class RecordHandler(looper: Looper, private val recorder: TouchRecorder) : Handler(looper) {
        /**
         * Only message 2 is handled; it carries the URL in the "userUrl" bundle key set by start,
         * and any other what value is ignored.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                2 -> {
                    val userUrl = msg.data.getString("userUrl")
                    if (recorder.isNeedToZip) {
                        recorder.readZipDataFromUser(userUrl)
                    } else {
                        recorder.readDataFromUser(userUrl)
                    }
                }
            }
        }
    }
}
