/*
 * Declares the replay lifecycle: load and play a record file, pause and resume, and end with or
 * without reporting the finish.
 */
package l7

import k7.TouchRecorder
import java.io.File

/**
 * 重放控制
 */
interface RecordController {

    /**
     * 读取记录文件（或解压后的目录）并开始重放
     */
    fun replay(file: File?, callback: TouchRecorder.RecordCallback)

    /**
     * 继续
     */
    fun start()

    fun pause()

    /**
     * 不再重放并报告结束
     */
    fun stop()

    /**
     * 丢弃剩余记录，不报告
     */
    fun cancel()

    fun release()
}
