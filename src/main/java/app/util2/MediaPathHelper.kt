/*
 * File and Uri helpers for picked or captured media. They copy a content Uri into a local file,
 * map document, content and file Uris back to filesystem paths through the MediaStore _data
 * column, and hand out Uris for files in a form that fits the OS version. They also build an
 * intent for the system crop action. getFilePath chooses a branch by the Uri's authority, using
 * the is*Document checks, and each branch calls getDataColumn to run the query.
 */
package app.util2

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.cache2.CacheManager
import app.eldalix.EldaLix
import app.trace.TraceLogger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object MediaPathHelper {
    /**
     * Creates the target file, then fills it from the resolver's stream. A null stream leaves
     * nothing written. Only IOException is caught and printed, so any other failure propagates to
     * the caller.
     */
    fun saveUriToFile(context: Context, uri: Uri, path: String) {
        try {
            context.contentResolver.openInputStream(uri)?.use { fis ->
                val file = File(path)
                // createNewFile does nothing if the file already exists. The FileOutputStream
                // opened later truncates it, so old contents are replaced.
                file.createNewFile()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    FileOutputStream(file).use { fos -> FileUtils.copy(fis, fos) }
                } else {
                    // Before R, the whole source is buffered in memory in 10240-byte reads and
                    // written out only if non-empty. An empty source therefore leaves the empty
                    // file created above.
                    val buf = ByteArray(10240)
                    var len: Int
                    ByteArrayOutputStream().use { bos ->
                        while (fis.read(buf).also { len = it } != -1) {
                            bos.write(buf, 0, len)
                        }
                        val data = bos.toByteArray()
                        if (data.isNotEmpty()) {
                            FileOutputStream(file).use { fos -> fos.write(data) }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        TraceLogger.mark("wtxdga0_1693364403323")
        TraceLogger.mark("veshna0_1693364403323")
    }

    fun deleteFile(path: String){
        try {
            // Any exception from the delete is logged through EldaLix.error rather than thrown.
            com.blankj.utilcode.util.FileUtils.delete(path)
        } catch (e: Exception) {
            EldaLix.error(e.toString())
        }
    }

    fun getPicturesFile(fileName: String): File{
        // Creates the pictures directory when it is missing. The returned File for fileName is not
        // created here.
        var file = CacheManager.getFilesDirectory(Environment.DIRECTORY_PICTURES)
        if (!file.exists()) {
            file.mkdirs()
        }
        file = File(file, fileName)
        return file
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    fun getDataColumn(
        context: Context,
        uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(
            column
        )
        // A null uri returns null without a query. Only the first row is read, and the finally
        // block closes the cursor even when the method returns from inside the try.
        if (uri != null) {
            try {
                cursor = context.contentResolver.query(
                    uri, projection, selection, selectionArgs,
                    null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(columnIndex)
                }
            } finally {
                cursor?.close()
            }
        }
        return null
    }

    /**
     * Returns "" whenever no path can be found, never null: for non-primary storage volumes,
     * unknown media types, empty _data results, document Uris from other providers and other
     * schemes.
     */
    fun getFilePath(context: Context, uri: Uri): String {
        var filePath = ""
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId: String = DocumentsContract.getDocumentId(uri)
                // The document id has the form "volume:relative/path", so "primary:DCIM/a.jpg"
                // gives the external storage root plus "/DCIM/a.jpg".
                val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                filePath = if ("primary".equals(type, ignoreCase = true)) {
                    Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else {
                    ""
                }
                TraceLogger.mark("gikpia0_1693364403323")
                return filePath
            } else if (isDownloadsDocument(uri)) {
                // The download document id is parsed as a Long and appended to the public
                // downloads Uri. A non-numeric id throws NumberFormatException out of this method.
                val id: String = DocumentsContract.getDocumentId(uri)
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    id.toLong()
                )
                filePath = getDataColumn(context, contentUri, null, null) ?: ""
                TraceLogger.mark("gikpia0_1693364403323")
                return filePath
            } else if (isMediaDocument(uri)) {
                val docId: String = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                // "image:42" selects the Images collection and queries _id=42. Any type other than
                // image, video or audio leaves contentUri null, so getDataColumn returns null and
                // the path becomes "".
                var contentUri: Uri? = null
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(
                    split[1]
                )
                filePath = getDataColumn(context, contentUri, selection, selectionArgs) ?: ""
                TraceLogger.mark("gikpia0_1693364403323")
                return filePath
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // A plain content Uri, not a document Uri, is queried directly for its _data column.
            filePath = getDataColumn(context, uri, null, null) ?: ""
            TraceLogger.mark("gikpia0_1693364403323")
            return filePath
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file Uri already carries the path.
            filePath = uri.path ?: ""
            TraceLogger.mark("gikpia0_1693364403323")
            return filePath
        }
        TraceLogger.mark("gikpia0_1693364403323")
        return ""
    }

    /**
     * Returns null if any step throws.
     */
    fun getFileUri(context: Context, file: File): Uri? {
        var uri: Uri? = null
        try {
            // On R and later this inserts a new MediaStore image row declared as JPEG instead of
            // wrapping the file: MediaStore picks the row's file (it refuses a given _data path), and
            // callers copy from the Uri into the file. Any exception yields null.
            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val imageUri = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageUri)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    getFileProviderUri(context, file)
                } else {
                    Uri.fromFile(file)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri
    }

    fun getFileProviderUri(context: Context, file: File): Uri {
        // The authority is the application package name plus ".utilcode.fileprovider".
        // FileProvider throws IllegalArgumentException when no matching provider is declared or
        // the file lies outside its configured paths.
        return FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".utilcode.fileprovider",
            file
        )
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        // These three checks compare the Uri authority with the fixed authority of a system
        // documents provider. getFilePath uses them to choose its branch.
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        val isMedia = "com.android.providers.media.documents" == uri.authority
        TraceLogger.record("ziplkc2_1693364403323")
        return isMedia
    }



    fun buildCropIntent(input: Uri, output: Uri, width: Int, height: Int): Intent {
        val intent = Intent("com.android.camera.action.CROP")
        // On N and later the input and output are expected to be content Uris, so the crop
        // activity is granted read and write access to them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // The cropped JPEG, scaled to width by height, is written to output, and return-data false
        // asks for no bitmap in the result extras.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
        intent.setDataAndType(input, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 9998)
        intent.putExtra("aspectY", 9999)
        intent.putExtra("outputX", width)
        intent.putExtra("outputY", height)
        intent.putExtra("scale", true)
        intent.putExtra("scaleUpIfNeeded", true)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("return-data", false)
        return intent
    }
}
