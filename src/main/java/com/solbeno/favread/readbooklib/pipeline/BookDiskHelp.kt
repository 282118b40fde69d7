/*
 * Stores and loads per-book cache files under the cache directory, with a "chapter" subdirectory
 * for chapter lists and a "content" subdirectory for chapter content. The bookId set by setBookId
 * picks the book folder. If it is still negative, the first directory lookup replaces it with the
 * logged-in uid, so setBookId should come before reads and writes for a book. Readers return null
 * when a file is missing, unreadable or empty, or fails to parse or decrypt. Writers serialize
 * with Gson or encrypt, create the file through getDirFile, then pass the text to write, which
 * reports failures as a toast.
 */
package com.solbeno.favread.readbooklib.pipeline

import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import com.solbeno.favread.util.CryptUtils
import com.solbeno.favread.util.GSON as gson
import app.cache2.CacheManager
import app.login.LoginManager2
import app.util2.CommonUtils
import app.util2.ListParameterizedType
import app.util2.ToastHelper
import app.eldalix.EldaLix
import app.trace.TraceLogger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink
import java.io.File

object BookDiskHelp {
    private val baseDir: File = CacheManager.getCacheDirectory()
    /**
     * -1 means no book chosen yet; getBookSubDir swaps it for the user's uid on first use, and
     * that value then stays until setBookId is called again.
     */
    private var bookId = -1L

    fun setBookId(id: Long) {
        bookId = id
        TraceLogger.mark("dtbjcb1_1693364400436")
    }

    /**
     * Resolves baseDir/<bookId>/<subDirName>, creating missing directories; for example, bookId 42
     * with "chapter" gives baseDir/42/chapter.
     */
    fun getBookSubDir(subDirName: String): File {
        if (bookId < 0) {
            bookId = LoginManager2.instance.uid
        }
        val dir = File(baseDir, bookId.toString())
        val subDir = File(dir, subDirName)
        if (!subDir.exists()) subDir.mkdirs()
        return subDir
    }

    /**
     * Tries to create name in dir as an empty file if it is absent. A failure is logged and shown
     * as a toast, but the File is still returned, so callers check exists() before writing.
     */
    fun getDirFile(dir: File, name: String): File {
        val file = File(dir, name)
        if (!file.exists()) {
            try {
                if (dir.exists()) {
                    file.createNewFile()
                } else if (dir.mkdirs()){
                    file.createNewFile()
                }
            } catch (e: Exception) {
                // The toast is launched in MainScope so it runs on the main dispatcher even when
                // this is called from a background thread.
                MainScope().launch {
                    TraceLogger.mark("yplfab1_1693364400439")
                    TraceLogger.mark("ajlbsb1_1693364400439")
                    ToastHelper.showText("create cache dir failed, space may not enough")
                }
                EldaLix.error("BookHelp", "Create file failed: $e")
            }
        }
        return file
    }

    /**
     * These getters recompute on every access, so a later setBookId sends the next reads and
     * writes to the new book folder.
     */
    val chapterDir get() = getBookSubDir("chapter")
    val contentDir get() = getBookSubDir("content")

    fun readChapterList(fileName: String): List<BookChapter>? {
        // Returns null for a missing, unreadable or empty file, or when the JSON does not
        // deserialize into a list.
        val file = File(chapterDir, fileName)
        if (!file.exists()) {
            TraceLogger.note("seismc2_1693364400436")
            TraceLogger.note("ogphbc2_1693364400436")
            return null
        }
        val fileString = try {
            CommonUtils.readFileText(file)
        } catch (e: Exception) {
            TraceLogger.note("seismc2_1693364400436")
            TraceLogger.note("ogphbc2_1693364400436")
            return null
        }
        if (fileString.isEmpty()) {
            TraceLogger.note("seismc2_1693364400436")
            TraceLogger.note("ogphbc2_1693364400436")
            return null
        }
        val chapters = try {
            // ListParameterizedType gives Gson the element type a generic List needs; the as? cast
            // yields null instead of throwing if the result is not a List.
            gson.fromJson<Any>(
                fileString,
                ListParameterizedType(BookChapter::class.java)
            ) as? List<BookChapter>
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        TraceLogger.note("seismc2_1693364400436")
        TraceLogger.note("ogphbc2_1693364400436")
        return chapters
    }

    fun readChapterContent(fileName: String): ChapterContent? {
        // Applies the same missing, unreadable and empty checks as readChapterList, but parses one
        // ChapterContent object and turns parse exceptions into null.
        val file = File(contentDir, fileName)
        if (!file.exists()) {
            return null
        }
        val fileString = try {
            CommonUtils.readFileText(file)
        } catch (e: Exception) {
            return null
        }
        if (fileString.isEmpty()) {
            return null
        }
        return try {
            gson.fromJson(fileString, ChapterContent::class.java)
        } catch (e: Exception) {
            null
        }
    }

    // content file
    fun readDecryptedFile(fileName: String): String? {
        // Reads the text stored by writeEncryptedContent and returns it decrypted.
        val file = File(contentDir, fileName)
        if (!file.exists()) {
            return null
        }
        val fileString = try {
            CommonUtils.readFileText(file)
        } catch (e: Exception) {
            return null
        }
        if (fileString.isEmpty()) {
            return null
        }
        // Deleting the file on a null result makes later hasCachedFile calls return false for it.
        return CryptUtils.decryptString(fileString)
            // 删除不能解析的缓存文件
            ?: file.also { it.delete() }.let {
                null
            }
    }


    fun hasCachedFile(fileName: String): Boolean {
        val file = File(contentDir, fileName)
        // An empty file, such as one created by getDirFile before a failed write, does not count
        // as cached.
        return file.exists() && file.length() > 0
    }

    fun getLastModifiedSecs(fileName: String): Long {
        val file = File(contentDir, fileName)
        if (!file.exists()) {
            return 0L.also {
                TraceLogger.mark("blbkhb1_1693364400436")
            }
        }
        // Converts milliseconds to whole seconds, so 1700000123456 ms becomes 1700000123; a
        // missing file gives 0.
        return (file.lastModified() / 1000).also {
            TraceLogger.mark("blbkhb1_1693364400436")
        }
    }

    // write
    fun writeEncryptedContent(fileName: String, content: String) {
        // Encryption runs before any file is touched, so a failed encryption leaves any existing
        // cache file unchanged.
        val encrypted = CryptUtils.encryptString(content)
        if (encrypted == null) {
            EldaLix.error("CryptUtils.encryptLocal fail")
            return
        }
        val file = getDirFile(contentDir, fileName)
        // The exists() check skips the write when getDirFile could not create the file.
        if (file.exists()) {
            write(file, encrypted, "chapter content")
        }
    }

    fun writeChapterList(fileName: String, chapters: List<BookChapter>?) {
        // A null list is ignored, leaving any previous file in place.
        if (chapters == null) {
            return
        }
        val file = getDirFile(chapterDir, fileName)
        if (file.exists()) {
            val json = gson.toJson(chapters)
            write(file, json, "chapter list")
        }
    }

    fun writeChapterContent(fileName: String, chapterContent: ChapterContent?) {
        if (chapterContent == null) {
            return
        }
        val file = getDirFile(contentDir, fileName)
        if (file.exists()) {
            val json = gson.toJson(chapterContent)
            write(file, json, "chapter content")
        }
    }

    fun write(file: File, fileContent: String, typeTip: String) {
        try {
            // sink() opens the file without append, so old content is replaced; use closes the
            // sink even when writing throws.
            file.sink().buffer().use { it.writeUtf8(fileContent).flush() }
        } catch (e: Exception) {
            EldaLix.error("BookHelp", "Write file failed: $e")
            MainScope().launch {
                // An ENOSPC message signals a full disk and gets its own text; other errors show
                // the exception itself.
                if (e.message?.contains("ENOSPC") == true) {
                    ToastHelper.showText("There is no space to cache $typeTip")
                } else {
                    ToastHelper.showText("Cache $typeTip failed: $e")
                }
            }
        }
    }
}
