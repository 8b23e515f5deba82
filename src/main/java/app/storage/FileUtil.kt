/*
 * Helpers for app-private storage: fetching a URL into memory and writing it under the files
 * directory, unpacking an archive into a fixed folder there, zipping a file or folder, and
 * deleting trees. Downloads and unzipping share the "<filesDir>/file/" layout built by
 * getFilePath. createFile only prepares parent folders, and FileOutputStream creates the file
 * itself. unzip and deleteQuietly both delete the source archive whether extraction succeeds or
 * fails. Errors are printed and turned into null, false or a silent return rather than thrown.
 */
package app.storage

import android.content.Context
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Builds a new client for every call and returns an unexecuted GET; the caller decides whether to
 * execute it synchronously. The language header comes from the device's default locale at call
 * time.
 */
fun getCall(url: String): Call {
    val client = OkHttpClient.Builder().build()
    val request = Request.Builder()
        .url(url)
        .get()
        .addHeader("language", Locale.getDefault().language)
        .addHeader("apiVersion", "1")
        .addHeader("platform", "Android")
        .build()
    return client.newCall(request)
}

fun createFile(path: String?): File? {
    if (path.isNullOrEmpty()) {
        return null
    }
    val file = File(path)
    if (file.exists()) {
        return file
    }

    // A path ending in the separator names a directory, so no file is returned for it.
    if (path.endsWith(File.separator)) {
        Log.d("FileUtil", "createFile error: this is a directory")
        return null
    }
    val parent = file.parentFile
    if (parent == null) {
        Log.d("FileUtil", "createFile error: parent file is null")
        return null
    }
    // Creates missing parent folders but never the file itself. The result of mkdirs is ignored,
    // so a failure shows up only when the caller opens the file.
    if (!parent.isDirectory || !parent.exists()) {
        parent.mkdirs()
    }

    return file
}

//递归删除文件或文件夹
fun deleteRecursive(file: File?) {
    if (file == null || !file.exists()) {
        return
    } else if (file.isFile) {
        file.delete()
    } else if (file.isDirectory) {
        val files = file.listFiles()
        if (files == null || files.isEmpty()) {
            file.delete()
        } else {
            // Children go first because File.delete cannot remove a non-empty directory; each
            // delete result is ignored.
            for (f in files) {
                deleteRecursive(f)
            }
            file.delete()
        }
    }
}


/**
 * 通过网络下载后存储在本地
 */
fun downloadFile(url: String?, context: Context?, filename: String?): File? {
    if (url.isNullOrEmpty() || context == null || filename.isNullOrEmpty()) {
        return null
    }

    try {
        // Blocking call, so it must not run on the main thread. The whole body is read into memory
        // before being written.
        val response: Response = getCall(url).execute()
        if (response.isSuccessful && response.body() != null) {
            // For filename "a.zip" this writes to "<filesDir>/file/a.zip", replacing any existing
            // content.
            val filePath = getFilePath(context, filename) ?: return null
            val file = createFile(filePath)
            FileOutputStream(file).use { fos ->
                fos.write(response.body()!!.bytes())
                fos.flush()
            }
            return file
        }
        // An error status leaves the body unread, so the response is closed here.
        response.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return null
}


// 应用目录/file/文件名
fun getFilePath(context: Context, fileName: String): String? {
    val appPath = context.filesDir
    val dirPath = "file" + File.separator + fileName
    // For example, fileName "unzip" gives "<filesDir>/file/unzip".
    return if (appPath != null) appPath.absolutePath + File.separator + dirPath else null
}

private fun createNestedFile(baseDir: String, absFileName: String): File {
    // Entry names use "/" whatever the platform; every segment but the last becomes a folder under
    // baseDir, so "img/a/b.png" yields folders img/a and file b.png.
    val dirs = absFileName.split("/")
    var ret = File(baseDir)
    var substr: String

    if (dirs.size > 1) {
        for (i in 0 until dirs.size - 1) {
            substr = dirs[i]

            try {
                substr = String(substr.toByteArray(), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ret = File(ret, substr)
        }
        if (!ret.exists()) {
            ret.mkdirs()
        }
        substr = dirs[dirs.size - 1]

        try {
            substr = String(substr.toByteArray(), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ret = File(ret, substr)
    } else {
        // 根目录下的文件：确保目标目录存在
        if (!ret.exists()) {
            ret.mkdirs()
        }
        ret = File(ret, absFileName)
    }
    return ret
}

//解压文件
fun unzip(zipFile: File?, context: Context): Boolean {
    if (zipFile == null) return false
    // Every archive unpacks into the same "<filesDir>/file/unzip" folder, overwriting files with
    // matching paths.
    val newPath = getFilePath(context, "unzip") ?: return false
    var success: Boolean
    var file: ZipFile? = null
    var os: OutputStream? = null
    try {
        file = ZipFile(zipFile)
        val en = file.entries()
        val buffer = ByteArray(1 shl 18)
        while (en.hasMoreElements()) {
            val entry = en.nextElement()
            if (entry.isDirectory) {
                val dirPath = String(newPath.toByteArray(), StandardCharsets.UTF_8)
                File(dirPath).mkdir()
                continue
            }
            val entryName = entry.name
            // Both paths are canonicalised so ".." segments are resolved before the prefix test.
            // An entry "../x" resolves beside the target folder, fails the test and aborts the
            // whole extraction.
            val basePath = File(newPath).canonicalPath
            val targetPath = File(newPath, entryName).canonicalPath
            if (!targetPath.startsWith(basePath + File.separator)) {
                throw IOException("Zip entry is outside of the target dir: $entryName")
            }
            val desFile = createNestedFile(newPath, entryName)
            os = BufferedOutputStream(FileOutputStream(desFile))
            val inputStream: InputStream = BufferedInputStream(file.getInputStream(entry))
            var count: Int
            while (inputStream.read(buffer, 0, 1024).also { count = it } != -1) {
                os.write(buffer, 0, count)
            }
            inputStream.close()
            os.close()
        }
        file.close()
        // Success is set only after every entry has been written. An IOException part-way through
        // leaves earlier entries on disk and still returns false.
        success = true
        deleteQuietly(zipFile)
    } catch (e: IOException) {
        // Closing the archive also closes the entry stream it opened.
        runCatching { os?.close() }
        runCatching { file?.close() }
        deleteQuietly(zipFile)
        e.printStackTrace()
        success = false
    }
    return success
}

private fun deleteQuietly(zipFile: File) {
    try {
        deleteRecursive(zipFile)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//压缩文件
fun zipFile(fileOrDirectory: File, outFile: File) {
    // If the output cannot be opened, nothing is written and the caller gets no signal.
    val out: ZipOutputStream
    try {
        out = ZipOutputStream(FileOutputStream(outFile))
    } catch (e: IOException) {
        e.printStackTrace()
        return
    }
    try {
        if (fileOrDirectory.isFile) {
            addToZip(out, fileOrDirectory, "")
        } else {
            // For a folder, only its children are added, so entry names do not include the
            // folder's own name.
            val files = fileOrDirectory.listFiles()
            if (files != null) {
                for (file in files) {
                    addToZip(out, file, "")
                }
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

//往压缩包中写文件
private fun addToZip(out: ZipOutputStream, fileOrDirectory: File, curPath: String) {
    var inputStream: InputStream? = null
    try {
        // Entry names are the relative path joined with "/". A file "a.txt" inside subfolder
        // "logs" becomes "logs/a.txt". Folders get no entry of their own, so empty folders are not
        // stored.
        if (!fileOrDirectory.isDirectory) {
            val bufs = ByteArray(1024 * 4)
            inputStream = FileInputStream(fileOrDirectory)
            out.putNextEntry(ZipEntry(curPath + fileOrDirectory.name))
            var len: Int
            while (inputStream.read(bufs).also { len = it } != -1) {
                out.write(bufs, 0, len)
            }
            out.closeEntry()
        } else {
            val files = fileOrDirectory.listFiles()
            if (files != null) {
                for (file in files) {
                    addToZip(out, file, curPath + fileOrDirectory.name + "/")
                }
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            inputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
