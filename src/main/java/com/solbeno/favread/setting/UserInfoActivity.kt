/*
 * Lets the signed-in user view and edit their profile: nickname, gender, email and avatar. Each
 * resume reloads the profile through the view model, and its userInfo stream fills the views.
 * Dialog edits go into the view model's current info and reveal the title-bar confirm button,
 * which sends every field in one update request. A new avatar goes album or camera, then crop,
 * then compress, then upload, with request codes 100, 101 and 102 carrying each step through
 * onActivityResult. A successful save sets RESULT_OK for the caller's launcher.
 */
package com.solbeno.favread.setting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.login.LoginManager2
import app.login.UserInfo
import app.trace.ui.ClassNameProvider
import app.ui.window.DialogHelper
import app.util2.MediaPathHelper
import app.util2.ToastHelper
import app.util2.setTitleBar
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityUserInfoBinding
import com.solbeno.favread.login.mail.BindEmailActivity
import com.solbeno.favread.net.service.UpdateInfoParams
import com.solbeno.favread.ui.dialog.AccessPhotoDialog
import com.solbeno.favread.ui.dialog.EditDialog
import com.solbeno.favread.ui.dialog.GenderDialog
import com.solbeno.favread.upload.UploadType
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.size
import java.io.File
import kotlinx.coroutines.launch

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>(), ClassNameProvider {

    companion object {
        /**
         * Opened through a result launcher so the caller can see RESULT_OK, which onUpdateResult
         * sets after a successful save.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, UserInfoActivity::class.java)
            launcher.launch(intent)
        }
    }

    private val viewModel by viewModels<UserInfoViewModel>()

    /**
     * Type 0 edits the nickname and type 1 the email. A change is staged only when the text
     * differs from the current value, and staging reveals the confirm button; nothing is sent
     * until that button is pressed.
     */
    private val editDialog by lazy {
        object : EditDialog(this@UserInfoActivity), ClassNameProvider {
            override fun onTextConfirmed(text: String, type: Int) {
                val userInfo = viewModel.currentUserInfo
                when (type) {
                    0 -> {
                        if (text != userInfo?.nick) {
                            mViewBinding.titleBar.imgBlock.isVisible = true
                            viewModel.updateCurrentUserInfo(userInfo?.copy(nick = text))
                        }
                    }
                    1 -> {
                        if (text != userInfo?.email) {
                            mViewBinding.titleBar.imgBlock.isVisible = true
                            viewModel.updateCurrentUserInfo(userInfo?.copy(email = text))
                        }
                    }
                }
            }

            override fun getClassName(): String {
                return "com.solbeno.favread.setting.UserInfoActivity\$editDialog\$1\$1"
            }
        }
    }

    private val genderDialog by lazy {
        object : GenderDialog(this), ClassNameProvider {
            override fun onGenderChanged(gender: Int) {
                val userInfo = viewModel.currentUserInfo
                // With no loaded info, any gender counts as a change and the copy passed on is
                // null.
                if (userInfo == null || gender != userInfo.gender) {
                    mViewBinding.titleBar.imgBlock.isVisible = true
                    viewModel.updateCurrentUserInfo(userInfo?.copy(gender = gender))
                }
            }

            override fun getClassName(): String {
                return "com.solbeno.favread.setting.UserInfoActivity\$genderDialog\$1\$1"
            }
        }
    }

    /**
     * Two thirds of the app screen width, used as both crop sizes so the result is square. For
     * example, 1080 px gives a 720 by 720 crop.
     */
    private val dialogWidth = ScreenUtils.getAppScreenWidth() * 2 / 3
    private val accessPhotoDialog by lazy {
        object : AccessPhotoDialog(this), ClassNameProvider {
            override fun onAlbumClick() {
                pickFromAlbum()
            }

            override fun onCameraClick() {
                takePhotoWithPermission()
            }

            override fun getClassName(): String {
                return "com.solbeno.favread.setting.UserInfoActivity\$accessPhotoDialog\$1\$1"
            }
        }
    }

    /**
     * The camera writes its photo here, and the same value is read back for request code 101, so
     * it has to stay the same for the activity's lifetime. It may be null, which is why callers
     * use ?.run.
     */
    private val photoOutputUri by lazy {
        MediaPathHelper.getFileUri(this, MediaPathHelper.getPicturesFile("photo.jpg"))
    }

    /**
     * Crop target file, removed again after each upload attempt.
     */
    private val cropOutputFile by lazy {
        MediaPathHelper.getPicturesFile("corp.jpg")
    }

    private val cropOutputUri by lazy {
        MediaPathHelper.getFileUri(this, cropOutputFile)
    }

    /**
     * Compressor output and the file actually uploaded; the upload callback deletes it.
     */
    private val compressFile: File by lazy {
        MediaPathHelper.getPicturesFile("compress.jpg")
    }

    // Write access is only requested below Android 11
    private val cameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun hasStoragePermission(): Boolean {
        // From Android 11 read access counts as granted without asking.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * When permission is missing, the album opens later from onRequestPermissionsResult under the
     * same code 100.
     */
    private fun pickFromAlbum() {
        if (hasStoragePermission()) {
            openAlbum()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                100
            )
        }
    }

    /**
     * All three or two permissions in cameraPermissions must be granted. A refusal is handled in
     * onRequestPermissionsResult under code 101.
     */
    private fun takePhotoWithPermission() {
        if (PermissionUtils.isGranted(*cameraPermissions)) {
            launchCamera()
        } else {
            ActivityCompat.requestPermissions(
                this, cameraPermissions, 101
            )
        }
    }

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The output Uri goes to another app, so it gets read permission on that Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri)
        startActivityForResult(intent, 101)
    }

    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }

        startActivityForResult(intent, 100)
    }

    private fun cropImage(imageUri: Uri) {
        // From Android 11 the crop writes to the helper's Uri. Below that it writes straight to
        // the file, so the file already holds the crop. A null Uri ends the flow without any
        // message.
        val targetUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cropOutputUri
        } else {
            Uri.fromFile(cropOutputFile)
        } ?: return

        val cropIntent = MediaPathHelper.buildCropIntent(
            imageUri,
            targetUri,
            dialogWidth,
            dialogWidth
        )
        // If no app can handle the crop intent, the user sees a toast and nothing is started.
        if (cropIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(cropIntent, 102)
        } else {
            ToastHelper.showText("Failed to corp image")
        }
    }

    private fun compressCroppedImage(imageUri: Uri, imageFile: File) {
        lifecycleScope.launch {
            // On Android 11 and later the cropped image exists only behind the Uri, so it is
            // copied into imageFile before compressing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                MediaPathHelper.saveUriToFile(this@UserInfoActivity, imageUri, imageFile.absolutePath)
            }
            Compressor.compress(this@UserInfoActivity, imageFile) {
                default()
                destination(compressFile)
                // Aims for about 150 KiB, which is 1024 * 150 = 153600 bytes.
                size((1024 * 150).toLong())
            }
            uploadImage(compressFile.absolutePath)
        }
    }

    override fun getViewBinding(): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(layoutInflater)
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        setGenderText(userInfo.gender)
        // An empty nick shows a prompt instead; the nick is shown in signatureView.
        if (userInfo.nick.isEmpty()) {
            mViewBinding.signatureView.text = getString(R.string.write_sign_here)
        } else {
            mViewBinding.signatureView.text = userInfo.nick
        }
        if (userInfo.email.isEmpty()) {
            mViewBinding.idView.text = getString(R.string.bind_email)
        } else {
            mViewBinding.idView.text = userInfo.email
        }
        mViewBinding.avatarView.setImageURI(Uri.parse(userInfo.portrait))
    }

    /**
     * A missing uid or 0 skips the reload. Otherwise the loading shown here is dismissed when the
     * userInfo observer fires.
     */
    private fun fetchUserInfo(uid: Long?) {
        if (uid == null) {
            return
        }
        if (uid == 0L) {
            return
        }

        showLoading()
        viewModel.refreshUserInfo(uid)
    }

    override fun onClick(view: View, type: Int) {
        if (view == mViewBinding.titleBar.imgBlock) {
            saveUserInfo()
        } else if (view == mViewBinding.avatarView) {
            DialogHelper.showSafely(accessPhotoDialog)
        } else if (view == mViewBinding.signatureView) {
            viewModel.currentUserInfo?.let {
                // Only the nickname is edited from here, so the dialog is always opened with type
                // 0.
                editDialog.setEditContent(it.nick, 0)
            }
        } else if (view == mViewBinding.genderView) {
            viewModel.currentUserInfo?.let {
                genderDialog.setGender(it.gender)
            }
        } else if (view == mViewBinding.idView) {
            // idView is disabled in onCreate when the login platform is "email", so this runs only
            // for other platforms.
            BindEmailActivity.start(this, "userInfo")
        }
    }

    private fun uploadImage(imagePath: String) {
        showLoading()
        // The callback deletes the compressed and cropped files whether or not the upload
        // succeeds, so a retry has to go through the whole pick, crop and compress flow again.
        UploadType.IMAGE.uploadAsync(imagePath, {
            dismissLoading()
            MediaPathHelper.deleteFile(imagePath)
            MediaPathHelper.deleteFile(cropOutputFile.absolutePath)
            if (it.isSuccess) {
                val info = viewModel.currentUserInfo?.copy(portrait = it.url)
                viewModel.updateCurrentUserInfo(info)
                // A successful avatar upload saves the whole profile at once, so pending nick,
                // gender or email edits are sent with it; the posted info isn't read back yet.
                saveUserInfo(info)
            } else {
                ToastHelper.showText("Upload failed")
            }
        })
    }

    /**
     * The default reads the view model at call time, while uploadImage passes the info it just
     * built. Without info the user gets a failure toast and no loading is shown.
     */
    private fun saveUserInfo(currentUserInfo: UserInfo? = viewModel.currentUserInfo) {
        if (currentUserInfo == null) {
            ToastHelper.showText(getString(R.string.update_user_info_failed))
            return
        }

        showLoading()
        // All four fields are always sent together, so unchanged values are sent again as well.
        val infoParam = UpdateInfoParams(
            currentUserInfo.nick, currentUserInfo.portrait,
            currentUserInfo.gender, currentUserInfo.email
        )
        viewModel.uploadUserInfo(infoParam)
    }

    private fun onUserInfoUpdated(userInfo: UserInfo) {
        dismissLoading()
        bindUserInfo(userInfo)
    }

    private fun onUpdateResult(result: Boolean) {
        dismissLoading()
        if (result) {
            // Hiding the confirm button marks that there are no unsaved edits. RESULT_OK tells the
            // launcher's caller that the profile changed, and the screen stays open.
            mViewBinding.titleBar.imgBlock.isVisible = false
            ToastHelper.showText(getString(R.string.update_success))
            setResult(Activity.RESULT_OK)
        } else {
            ToastHelper.showText(getString(R.string.update_failed))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, camera or crop ends the flow here with no message.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // picked from album
            100 -> {
                data?.data?.run {
                    cropImage(this)
                    // This return leaves onActivityResult, so the failure toast below appears only
                    // when the Uri is null. The same pattern is used for 101 and 102.
                    return
                }
                ToastHelper.showText("Failed to read data from album")
            }
            // taken with camera
            101 -> {
                photoOutputUri?.run {
                    cropImage(this)
                    return
                }
                ToastHelper.showText("Failed to read data from camera")
            }
            // cropped
            102 -> {
                cropOutputUri?.run {
                    // cropOutputUri is also used below Android 11, but compressCroppedImage reads
                    // it only on Android 11 and later.
                    compressCroppedImage(this, cropOutputFile)
                    return
                }
                ToastHelper.showText("Failed to read data from corp data")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission state is checked again instead of reading grantResults, so the action
        // continues only when everything it needs is granted.
        when (requestCode) {
            100 -> {
                if (hasStoragePermission()) {
                    openAlbum()
                } else {
                    ToastHelper.showText("No permission")
                }
            }
            101 -> {
                if (PermissionUtils.isGranted(*cameraPermissions)) {
                    launchCamera()
                } else {
                    ToastHelper.showText("No permission")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar(this, mViewBinding.titleBar, getString(R.string.profile))

        mViewBinding.titleBar.imgBlock.setImageResource(R.drawable.ok)
        ClickGlobalListener.attachClickListener(mViewBinding.titleBar.imgBlock, this)
        ClickGlobalListener.attachClickListener(mViewBinding.avatarView, this)
        ClickGlobalListener.attachClickListener(mViewBinding.signatureView, this)
        ClickGlobalListener.attachClickListener(mViewBinding.genderView, this)
        ClickGlobalListener.attachClickListener(mViewBinding.idView, this)
        // Stays hidden until a dialog stages a change.
        mViewBinding.titleBar.imgBlock.isVisible = false
        // Each emission dismisses loading and rebinds every view. The emission may come from a
        // reload started in onResume.
        viewModel.userInfo.observe(this) {
            onUserInfoUpdated(it)
        }
        viewModel.updateState.observe(this) {
            onUpdateResult(it)
        }
        LoginManager2.loginInfo?.platform?.let {
            mViewBinding.idView.isEnabled = it != "email"
        }
    }

    private fun setGenderText(type: Int) {
        // 1 is male, 0 is female (as GenderDialog reports them), any other value falls back to other.
        mViewBinding.genderView.text = when (type) {
            1 -> getString(R.string.gender_man)
            0 -> getString(R.string.gender_woman)
            else -> getString(R.string.gender_other)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after returning from BindEmailActivity, the camera, album or crop, so
        // each of those returns reloads the profile.
        fetchUserInfo(LoginManager2.userInfo?.uid)
    }

    override fun getClassName(): String {
        return "com.solbeno.favread.setting.UserInfoActivity"
    }
}
