/*
 * Writes a recording session to a local file and uploads the files, doing all file and network
 * work on one background HandlerThread. startRecord picks the file path and queues a state line.
 * writeRecord turns each event into JSON through the processors and queues it as an appended line,
 * and sendUpdateMessage queues a rewrite of the state line. The handler runs these in send order,
 * and records sent before the file exists are dropped. uploadLocalFile queues a scan of the
 * record/ cache directory that PUTs each file not yet marked isUpload, optionally zipped, and then
 * marks it. release stops the thread, and later messages are dropped until uploadLocalFile builds
 * a new handler.
 */
package k7

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import h7.DataCallback
import h7.Logger
import j7.BaseRecord
import j7.ScreenConfigBean
import n7.TouchRecord
import o7.ExitStep
import o7.LineMatcher
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import p7.JsonRecordEncoder
import p7.KeyRecordProcessor
import p7.RecordEncoder
import p7.ScreenRecordProcessor
import p7.TouchRecordProcessor
import app.storage.createFile
import app.storage.deleteRecursive
import app.storage.getFilePath
import app.storage.zipFile
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 记录写入器，在后台线程写入与上传记录
 */
class RecordWriter constructor(
    private val context: Context,
    private val needToZip: Boolean,
    private val uploadSuccessCallback: DataCallback<String>?,
) {

    /**
     * Target file for queued writes and updates; it is copied into each message when sent, so
     * changing it later does not redirect messages already queued.
     */
    private var localPath: String? = null
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    private var uploadNameChanger: UploadNameChanger? = null
    private var localPathFetcher: LocalPathFetcher? = null
    private var uploadFilter: UploadFilter? = null
    private var gameStateUpdater: GameStateUpdater? = null

    /**
     * Time of the previous event, which writeRecord uses to derive each record's interval;
     * startRecord resets it to the wall clock.
     */
    private var lastEventTime: Long = 0L

    /**
     * 记录处理器，未被 Processor 处理的事件将会被抛弃
     */
    private val processors: ArrayList<RecordEncoder> by lazy { ArrayList<RecordEncoder>() }

    init {
        ensureHandler(context)
        // Order matters: writeRecord keeps the output of the last processor that accepts a record,
        // so a later entry here overrides an earlier match.
        processors.add(TouchRecordProcessor())
        processors.add(KeyRecordProcessor())
        processors.add(ScreenRecordProcessor())
    }

    /**
     * 发送写入消息到 Handler
     */
    private fun sendWriteMessage(content: String, isGameState: Boolean) {
        // Empty content, which writeRecord produces when no processor accepted the record, is
        // dropped here.
        if (content.isEmpty()) {
            Logger.info("content is Null")
            return
        }
        try {
            val msg = Message.obtain()
            // The value 1 selects the write branch in the handler; after release the handler is
            // null and the message is silently dropped.
            msg.what = 1
            val bd = Bundle()
            bd.putString("localPath", localPath)
            bd.putString("content", content)
            bd.putBoolean("isGameState", isGameState)
            msg.data = bd
            handler?.sendMessage(msg)
        } catch (e: Exception) {
            Logger.error("writeToLocal : ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 发送更新游戏状态的消息，由 GameStateUpdater 修改当前文件的状态行
     */
    fun sendUpdateMessage(key: String, value: Boolean) {
        val msg = Message.obtain()
        // The value 5 routes to updateFieldValue on the record thread, so the rewrite runs after
        // every write queued before it.
        msg.what = 5
        val bd = Bundle()
        bd.putString("localPath", localPath)
        bd.putString("key", key)
        bd.putBoolean("value", value)
        msg.data = bd
        handler?.sendMessage(msg)
    }

    /**
     * 写入本地
     */
    private fun writeFile(localPath: String?, content: String?, isGameState: Boolean) {
        if (localPath.isNullOrEmpty() || content.isNullOrEmpty()) {
            return
        }
        try {
            val file = File(localPath)
            // Records are appended only to a file that already exists, that is, after
            // startRecord's state write has been processed; otherwise the content is lost.
            if (file.exists() && !isGameState) {
                //文件有新的操作，首先将其标注视为未上传状态
                if (isUploadedFile(file)) {
                    updateFileContent(file, "isUpload", false)
                }
                // Each record is preceded by a newline rather than followed by one, so the file
                // does not end in a blank line.
                val bufferedWriter = BufferedWriter(FileWriter(localPath, true))
                bufferedWriter.write("\n$content")
                bufferedWriter.flush()
                bufferedWriter.close()
            } else if (isGameState) {
                // The state write truncates, so calling startRecord again on the same path
                // discards the records written there earlier.
                createFile(localPath)
                val bufferedWriter = BufferedWriter(FileWriter(localPath))
                bufferedWriter.write(content)
                bufferedWriter.flush()
                bufferedWriter.close()
            }
        } catch (e: Exception) {
            Logger.error("asyncSaveToLocal : ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 根据 key 更新 gameState 游戏状态
     */
    private fun updateFieldValue(localPath: String?, key: String?, value: Any) {
        if(key.isNullOrEmpty() || localPath.isNullOrEmpty()){
            return
        }
        try {
            val inputStream = FileInputStream(localPath)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val gameState = StringBuilder()
            val records = StringBuilder()
            val lineMatcher: LineMatcher = ExitStep()
            // Every line the ExitStep matcher accepts is treated as state JSON with its prefix
            // stripped; all other lines are kept in order as records, each with a leading newline.
            bufferedReader.forEachLine {
                if (!lineMatcher.matches(it)) {
                    records.append("\n").append(it)
                } else {
                    gameState.append(
                        it.replace(
                            "${lineMatcher.prefix()}:",
                            "",
                        )
                    )
                }
            }
            // Closed before the state line is parsed and the same path is reopened with a
            // truncating writer.
            inputStream.close()
            bufferedReader.close()
            // With no matching line the string is empty and JSONObject throws; the catch then
            // leaves the file as it was.
            val jsonObject = JSONObject(gameState.toString())
            val json = gameStateUpdater?.updateGameState(jsonObject, key, value)
            val gameStateBean = TouchRecord()
            gameStateBean.setJson(json)

            val encoder: RecordEncoder = JsonRecordEncoder()
            // The file is rewritten from scratch with the re-encoded state first and then the kept
            // records, so the state line ends up at the top.
            val bufferedWriter = BufferedWriter(FileWriter(localPath, false))
            bufferedWriter.write(encoder.encode(gameStateBean) + records)
            bufferedWriter.flush()
            bufferedWriter.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建游戏状态记录
     */
    private fun createStateRecord(
        questionBean: TouchRecord,
        appVersion: String,
        screenConfigBean: ScreenConfigBean,
    ): TouchRecord? {
        try {
            val gameState = JSONObject()
            // isUpload starts false, so the next upload pass picks up a new file; time_stamp holds
            // one object keyed "0" with the start time in milliseconds.
            gameState.put("data_version", 1)
            gameState.put("app_version", appVersion)
            gameState.put("isUpload", false)
            gameState.put("question", "$questionBean")
            gameState.put("screen", "$screenConfigBean")
            val first = JSONObject()
            first.put("0", System.currentTimeMillis())
            val timeStamp = JSONArray()
            timeStamp.put(first)
            gameState.put("time_stamp", timeStamp)
            val gameStateBean = TouchRecord()
            gameStateBean.setJson(gameState)
            return gameStateBean
        } catch (e: JSONException) {
            Logger.error("createStateBean : ${e.message}")
            e.printStackTrace()
        }
        // Reached only when a JSONException is thrown, in which case startRecord writes nothing.
        return null
    }

    /**
     * The user id and the stored count are joined by an underscore, for example id u1 with count 3
     * gives u1_3, so the names differ only after incrementLocalRecordCount.
     */
    private fun buildLocalFileName(): String {
        return RecordManager.getInstance().getLocalUserId() + "_" + RecordManager.getInstance()
            .getGameVersionTime()
    }

    /**
     * 判断文件是否已上传
     */
    private fun isUploadedFile(file: File): Boolean {
        // Reads only up to the first state line and returns false when there is none or it lacks
        // isUpload; I/O and JSON errors propagate to the caller.
        val inputStream = FileInputStream(file.absolutePath)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        var isUpload = false
        val lineMatcher = ExitStep()
        try {
            while (true) {
                val line = bufferedReader.readLine() ?: break
                if (lineMatcher.matches(line)) {
                    val jsonString = line.replace("${lineMatcher.prefix()}:", "")
                    val json = JSONObject(jsonString)
                    isUpload = json.optBoolean("isUpload")
                    break
                }
            }
        } finally {
            inputStream.close()
            bufferedReader.close()
        }
        return isUpload
    }

    private fun ensureHandler(context: Context) {
        // Runs from init and again from uploadLocalFile, so a new thread and handler are built
        // after release; while a handler exists, nothing is recreated.
        if (handlerThread == null) {
            handlerThread = HandlerThread("recordThread")
        }
        if (handler == null) {
            handlerThread?.start()
            handlerThread?.looper?.let {
                // Writes, state rewrites and upload scans queued on this handler run one at a time
                // in send order.
                handler = object : Handler(it) {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        if (msg.what == 1) {//写入文件
                            val path = msg.data.getString("localPath")
                            val content = msg.data.getString("content")
                            val isGameState = msg.data.getBoolean("isGameState", false);
                            writeFile(path, content, isGameState)
                        } else if (msg.what == 4) {//上传本地文件
                            var zipFile: File? = null
                            try {
                                // The scan covers the record/ cache directory rather than
                                // localPath, so files left from earlier sessions are sent too.
                                val cachePath = getFilePath(context, "record/")
                                if (cachePath.isNullOrEmpty()) {
                                    return
                                }
                                val cacheDir = File(cachePath)
                                if (!cacheDir.isDirectory) {
                                    return
                                }
                                val fileTree = cacheDir.listFiles()
                                if (fileTree == null) {
                                    return
                                }
                                for (file in fileTree) {
                                    // A file whose state line can't be read is skipped; the rest
                                    // are still sent.
                                    if (runCatching { isUploadedFile(file) }.getOrDefault(true)) {
                                        continue
                                    }
                                    // The changed name is used only for the remote URL and the zip
                                    // file; the local file keeps its name.
                                    val uploadName = uploadNameChanger?.changeName(file.name) ?: file.name
                                    val canUpload = uploadFilter?.canUpload(file) ?: true
                                    if (!canUpload) {
                                        continue
                                    }
                                    val success: Boolean
                                    val uploadUrl: String
                                    if (!isNeedToZip()) {
                                        uploadUrl =
                                            RecordManager.getInstance().getUploadUrl() + uploadName
                                        success = uploadFile(uploadUrl, file)
                                    } else {
                                        // If the zip file can't be created, this file is skipped
                                        // for the current pass.
                                        val fileDest =
                                            createFile(
                                                getFilePath(context, uploadName + ".zip")
                                            ) ?: continue
                                        zipFile = fileDest
                                        zipFile(file, fileDest)
                                        // For example, with upload name u1_3 the zip is PUT to the
                                        // upload URL followed by u1_3.zip.
                                        uploadUrl =
                                            (RecordManager.getInstance().getUploadUrl()
                                                    + uploadName + ".zip")
                                        success = uploadFile(uploadUrl, fileDest)
                                    }
                                    if (success) {
                                        Logger.error("readUrl: $uploadUrl")
                                        // The file is marked on this thread right after a
                                        // successful PUT, and the callback receives the upload
                                        // name, not the local path.
                                        updateFileContent(file, "isUpload", true)
                                        getUploadSuccessCallback()?.onResult(uploadName)
                                        deleteRecursive(zipFile)
                                    } else {
                                        deleteRecursive(zipFile)
                                    }
                                }
                            } catch (e: Exception) {
                                // Any other exception ends the whole pass, leaving the later files
                                // for the next uploadLocalFile call.
                                Logger.error("UPLOAD_USER_DATA false: ${e.message}")
                                e.printStackTrace()
                                deleteRecursive(zipFile)
                            }
                        } else if (msg.what == 5) {//更新 gameState
                            val path = msg.data.getString("localPath")
                            val key = msg.data.getString("key")
                            val value = msg.data.getBoolean("value")
                            updateFieldValue(path, key, value)
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传文件
     */
    private fun uploadFile(remoteUrl: String, file: File): Boolean {
        try {
            // The body is streamed from the file in a PUT, and each call builds a new client with
            // 20-second connect, read and write timeouts.
            val body = RequestBody.create(MediaType.parse("application/octet-stream"), file)
            val request = Request
                .Builder()
                .url(remoteUrl)
                .header("content-type", "application/octet-stream")
                .put(body)
                .build()
            val httpClient = OkHttpClient
                .Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
            // execute blocks the record thread, so writes queued behind this upload wait until it
            // finishes.
            val response = httpClient.newCall(request).execute()
            // Only a 2xx status counts as success, and the response is closed in both branches.
            return if (response.isSuccessful) {
                response.close()
                true
            } else {
                response.close()
                false
            }
        } catch (e: Exception) {
            Logger.error("upload false : ${e.message}")
            e.printStackTrace()
        }
        return false
    }

    fun setLocalPath(path: String) {
        this.localPath = path
    }

    fun getUploadSuccessCallback(): DataCallback<String>? {
        return uploadSuccessCallback
    }

    fun isNeedToZip(): Boolean {
        return needToZip
    }

    /**
     * 上传文件名改造
     */
    interface UploadNameChanger {
        /**
         * Receives the local file name and returns the name used in the upload URL.
         */
        fun changeName(name: String): String
    }

    /**
     * These setters return this so they can be chained after createWriter.
     */
    fun setUploadNameChanger(uploadNameChanger: UploadNameChanger?): RecordWriter {
        this.uploadNameChanger = uploadNameChanger
        return this
    }

    /**
     * 本地路径
     */
    interface LocalPathFetcher {
        fun fetchLocalPath(): String?
    }

    fun setLocalPathFetcher(localPathFetcher: LocalPathFetcher?): RecordWriter {
        this.localPathFetcher = localPathFetcher
        return this
    }

    /**
     * 上传过滤器
     */
    interface UploadFilter {
        /**
         * Returning false skips the file for this pass; it stays unmarked and is offered again the
         * next time.
         */
        fun canUpload(file: File): Boolean
    }

    fun setUploadFilter(uploadFilter: UploadFilter?): RecordWriter {
        this.uploadFilter = uploadFilter
        return this
    }

    /**
     * 由调用者更新游戏状态
     */
    interface GameStateUpdater {
        /**
         * Receives the state JSON parsed from the file; the returned object replaces the whole
         * state line.
         */
        fun updateGameState(gameState: JSONObject, key: String, value: Any): JSONObject
    }

    fun setGameStateUpdater(gameStateUpdater: GameStateUpdater): RecordWriter {
        this.gameStateUpdater = gameStateUpdater
        return this
    }


    /**
     * 开始记录
     */
    fun startRecord(
        questionBean: TouchRecord,
        screenConfigBean: ScreenConfigBean?,
        appVersion: String?,
        encoder: RecordEncoder
    ) {
        try {
            // A set LocalPathFetcher overrides the default record/ cache path; if it returns null,
            // no state is written and later records are dropped.
            localPath = if (localPathFetcher != null) {
                localPathFetcher?.fetchLocalPath()
            } else {
                getFilePath(context, "record/" + buildLocalFileName())
            }
            if (localPath != null && screenConfigBean != null && appVersion != null) {
                val gameStateBean =
                    createStateRecord(questionBean, appVersion, screenConfigBean)
                gameStateBean?.let {
                    // Resetting here makes the first record's interval count from the start of
                    // recording.
                    lastEventTime = System.currentTimeMillis()
                    sendWriteMessage(encoder.encode(it), true)
                }
            }
        } catch (e: Exception) {
            Logger.error("startRecord : ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 结束记录
     */
    fun release() {
        // quitSafely lets messages that are already due run before the thread stops. Clearing the
        // handler makes later sends no-ops, and the empty processor list makes writeRecord produce
        // nothing.
        handlerThread?.quitSafely();
        handler = null
        handlerThread = null
        localPathFetcher = null
        processors.clear()
    }

    /**
     * 更新文件中游戏状态的某一项.
     *
     * @param file: 需要修改的文件
     * @param key : 如 isUpload 表示这个文件是否已上传
     */
    fun updateFileContent(file: File, key: String, value: Any) {
        // Does the same state-line rewrite as updateFieldValue, but on the caller's thread and
        // setting the value directly instead of through GameStateUpdater; the write and upload
        // paths call it from the record thread.
        try {
            val inputStream = FileInputStream(file.absolutePath)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val gameState = StringBuilder()
            val records = StringBuilder()
            val lineMatcher: LineMatcher = ExitStep()
            while (true) {
                val line = bufferedReader.readLine() ?: break
                if (!lineMatcher.matches(line)) {
                    records.append("\n").append(line)
                    continue
                }
                gameState.append(line.replace("${lineMatcher.prefix()}:", ""))
            }
            // Closed once read, so a failed parse below leaves no stream open.
            inputStream.close()
            bufferedReader.close()
            val json = JSONObject(gameState.toString())
            // put replaces an existing key, for example isUpload false becomes true, and leaves
            // the other state fields as they were.
            json.put(key, value)
            val gameStateBean = TouchRecord()
            gameStateBean.setJson(json)

            val bufferedWriter = BufferedWriter(FileWriter(file.absolutePath, false))
            val encoder = JsonRecordEncoder()
            bufferedWriter.write(encoder.encode(gameStateBean) + records)
            bufferedWriter.flush()
            bufferedWriter.close()
        } catch (e: Exception) {
            Logger.error("updateFileContent : ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 上传本地的用户数据
     */
    fun uploadLocalFile(context: Context) {
        try {
            ensureHandler(context)
            // Only queues the scan; results arrive later through the upload success callback, once
            // for each uploaded file.
            handler?.sendEmptyMessage(4)
        } catch (e: Exception) {
            Logger.error("uploadLocalFile : ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 写入用户一条动作
     */
    fun writeRecord(baseRecordBean: BaseRecord) {
        val event = baseRecordBean.event()
        if (event != null) {
            // For example, lastEventTime 1000 and eventTime 1250 give 250; an eventTime earlier
            // than lastEventTime uses the wall-clock time since lastEventTime instead.
            val interval =
                if (event.eventTime < lastEventTime) {
                    System.currentTimeMillis() - lastEventTime
                } else {
                    event.eventTime - lastEventTime
                }
            baseRecordBean.setInterval(interval)
            // Stored even when it is earlier than the previous value, so the next interval is
            // measured from this event.
            lastEventTime = event.eventTime
        }
        var json = ""
        for (recordProcessor in processors) {
            // There is no break, so the last matching processor's output is kept; with no match,
            // json stays empty and the record is dropped.
            if (recordProcessor.canEncode(baseRecordBean)) {
                json = recordProcessor.encode(baseRecordBean)
            }
        }
        sendWriteMessage(json, false)
        // Recycled after encoding, because the queued message carries only the JSON string.
        baseRecordBean.recycle()
    }
}
