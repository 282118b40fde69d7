/*
 * Connects a WebView's browser-side requests to the hosting activity. JavaScript alerts and
 * confirms become the activity's dialogs, page titles update its title, and a window close
 * finishes it. File-chooser requests for images open the system gallery. The activity is held only
 * weakly, and both result launchers are registered in init, so the client must be built while the
 * activity can still register them, before it starts. A file request stores its callback in
 * fileCallback, goes through the permission launcher when needed, then the gallery launcher, whose
 * picks are compressed and passed back to that same callback.
 */
package com.solbeno.favread.web

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import app.util2.MediaPathHelper
import app.util2.ToastHelper
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference

class ReadomWebChromeClient(activity: BaseWebActivity<*>) : WebChromeClient() {
    /**
     * Holds the WebView's pending file callback between onShowFileChooser and the launcher
     * results, which report back through it with either URIs or null.
     */
    var fileCallback: android.webkit.ValueCallback<Array<Uri>>? = null
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var galleryLauncher: ActivityResultLauncher<String>? = null
    /**
     * Weak so the client does not keep the activity alive; each use below skips its action once
     * the activity has been collected.
     */
    private val activityRef = WeakReference(activity)

    init {
        activityRef.get()?.let { act ->
            galleryLauncher = act.registerForActivityResult(ImagePickContract()) { data ->
                if (data == null) {
                    fileCallback?.onReceiveValue(null)
                    return@registerForActivityResult
                }
                // The compression runs in the activity's lifecycle scope, so it stops if the
                // activity is destroyed before it finishes.
                act.lifecycleScope.launch {
                    val images = mutableListOf<Uri>()
                    // repeat still visits every index but skips those from 4 up; with six picked
                    // images, i runs 0..5 and only 0..3 are added, giving four URIs.
                    repeat(data.itemCount) { i ->
                        // only the first four picked images are used
                        if (i > 3) return@repeat
                        val item = data.getItemAt(i)
                        // Each content URI is resolved to a file path because the compressor works
                        // on a File; the page receives the file URI of the compressed copy.
                        val path = MediaPathHelper.getFilePath(act, item.uri)
                        val file = File(path)
                        // limit each image to 1 MB
                        images.add(Uri.fromFile(Compressor.compress(act, file) { size(1_048_576L) }))
                    }
                    fileCallback?.onReceiveValue(images.toTypedArray())
                }
            }
        }

        activityRef.get()?.let { act ->
            permissionLauncher = act.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // Permission granted, so this opens the same picker that the already-granted
                    // path in onShowFileChooser opens.
                    galleryLauncher?.launch("image/*")
                } else {
                    ToastHelper.showText("No permission")
                    fileCallback?.onReceiveValue(null)
                }
            }
        }
    }

    override fun onCloseWindow(window: WebView?) {
        activityRef.get()?.finish()
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String,
        result: android.webkit.JsResult
    ): Boolean {
        // Returning true tells WebView the app shows the dialog itself, so the dialog helper must
        // confirm or cancel result.
        activityRef.get()?.showDialogOneButton(result, message)
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String,
        result: android.webkit.JsResult
    ): Boolean {
        // Same contract as onJsAlert: the two-button dialog reports the user's choice through
        // result.
        activityRef.get()?.showDialogTwoButton(result, message)
        return true
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Blank titles and ones starting with "http" are ignored, so the current title stays when
        // the page reports a URL-like title.
        if (!title.isNullOrBlank() && !title.startsWith("http")) {
            activityRef.get()?.setWebTitle(title)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: android.webkit.ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        fileCallback = filePathCallback
        fileChooserParams?.acceptTypes?.let {
            if (it.contains("image/*")) {
                if (PermissionUtils.isGranted(imagePermission())) {
                    galleryLauncher?.launch("image/*")
                } else {
                    permissionLauncher?.launch(imagePermission())
                }
                return true
            }
        }
        // Unsupported requests are answered at once with null, which together with returning true
        // is how a chooser request is cancelled.
        fileCallback = null
        filePathCallback?.onReceiveValue(null)
        return true
    }

    /**
     * Android 13 and later use the media-images permission; older versions ask for external
     * storage write access.
     */
    private fun imagePermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

    class ImagePickContract : ActivityResultContract<String, ClipData?>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ClipData? {
            // Returns null when the user cancels or when the result carries neither clip data nor a
            // data URI. Both cases reach the cancel branch above.
            return intent?.takeIf { resultCode == Activity.RESULT_OK }?.let {
                // A single pick without clipData is wrapped in a one-item ClipData, so the result
                // handler reads itemCount the same way in both cases.
                it.clipData ?: it.data?.let { uri -> ClipData.newRawUri(null, uri) }
            }
        }

        override fun getSynchronousResult(
            context: Context,
            input: String
        ): SynchronousResult<ClipData?>? {
            // Null means there is no shortcut result, so launching always opens the picker.
            return null
        }
    }
}
