/*
 * Shows a draggable bottom sheet with a book's cover, title and pen name above a grid of share
 * channels, and turns a picked channel into a shareable web link. The caller sets the book,
 * chapter id and origin through show(). They are saved to and restored from the instance bundle so
 * the lifecycle callbacks and click handlers can read them. A click reaches doShare through the
 * global ShareCallbackHolder callback, which initView installs and onDestroyView resets. doShare
 * asks InviteManager for an invite link, wraps it in a hosted web URL, and either sends it to
 * another app or copies it. Tracker events mark the click, show, action, close and result steps.
 */
package com.solbeno.favread.invitation

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.eldalix.EldaLix
import app.share.InviteManager
import app.share.ShareCallbackHolder
import app.reader.style.ReaderStyle
import app.util2.ToastHelper
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.DialogShareBookBinding
import com.solbeno.favread.net.ShareClickEvent
import com.solbeno.favread.net.SharePopActionEvent
import com.solbeno.favread.net.SharePopClickEvent
import com.solbeno.favread.net.SharePopShowEvent
import com.solbeno.favread.net.ShareResultEvent
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.web.BaseWebActivity
import com.solbeno.favread.widget.LingerSimpleDraweeView
import java.net.URLEncoder

/**
 * 自定义可拖动的dialog：7/8 height
 */
class ShareDialog(private val ctx: Context) : BottomSheetDialogFragment(), ClassNameProvider {
    /**
     * Origin code taken from TypeFrom ("1" or "2"); it is compared by getNavigationBarColor and
     * sent with every tracker event.
     */
    private lateinit var from: String
    private lateinit var mViewBinding: DialogShareBookBinding
    private lateinit var book: Book
    /**
     * Order of entries must match the adapter positions, because onActivityResult reads the
     * channel back by request code.
     */
    private val channels = ArrayList<AppChannel>()
    /**
     * Set while an invite link request is in flight, so repeated taps are ignored until the
     * success or fail callback clears it.
     */
    private var sharing = false
    private lateinit var chapterid: String


    /**
     * The three fields must be assigned before showNow, because showNow runs the fragment
     * transaction at once and onViewCreated/initView read book right away.
     */
    fun show(fragmentManager: FragmentManager, theBook: Book, chapterId: String, type: TypeFrom) {
        this.book = theBook
        this.chapterid = chapterId
        this.from = type.getValue()
        try {
            // A failure such as an already-saved state is only printed; ShareClickEvent below is
            // still sent even if the sheet never appeared.
            showNow(fragmentManager, "shareDialog")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        Trackers.sendTrackData(ShareClickEvent(from, book.bookId.toString(), chapterId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Restoring here happens before onCreateView and onViewCreated, so initView sees the saved
     * book after process death or rotation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 0.恢复保存的内容
        savedInstanceState?.let { bundle ->
            book = bundle.getParcelable(BUNDLE_BOOK)!!
            // Missing keys fall back to an empty string; a bundle without the book fails at the
            // non-null assertion above.
            chapterid = bundle.getString("chapterid", "")
            from = bundle.getString("from", "")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = DialogShareBookBinding.inflate(layoutInflater, container, false)
        return mViewBinding.root
    }

    /**
     * Sent on every resume, so returning from a share target app records another show event.
     */
    override fun onResume() {
        super.onResume()
        Trackers.sendTrackData(SharePopShowEvent(from, book.bookId.toString(), chapterid))
    }

    /**
     * Uses the same keys that onCreateDialog reads back; changing one side without the other loses
     * the values on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存内容到bundle
        outState.putParcelable(BUNDLE_BOOK, book)
        outState.putString("chapterid", chapterid)
        outState.putString("from", from)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            setStyle(STYLE_NO_TITLE, 1000)
            window.navigationBarColor = getNavigationBarColor()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let { d ->
            val height = ScreenUtils.getScreenHeight() * 7 / 8
            // The binding root's parent is the bottom sheet container the dialog wraps it in,
            // which carries the behavior.
            val behavior = BottomSheetBehavior.from(mViewBinding.root.parent as ViewGroup)
            behavior.peekHeight = height
            d.window?.let { w ->
                val params = w.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                w.setDimAmount(0.1f)
                w.setGravity(Gravity.BOTTOM)
                w.attributes = params
            }
        }

        initView()
    }

    /**
     * Detail pages always use the day background; other origins follow the reader's current
     * background.
     */
    private fun getNavigationBarColor(): Int {
        return if (from == TypeFrom.DETAIL.getValue()) {
            ReaderStyle.dayBackgroundColorRes
        } else {
            ReaderStyle.effectiveBackgroundColorRes
        }
    }

    private fun initView() {
        // The reader theme is only consulted when hosted by ReadingActivity; any other host gets
        // the default look (0).
        val type = if (ctx is ReadingActivity) {
            ReadomConfig.themeModel
        } else {
            0
        }
        val copyResId: Int
        // 0 is the default theme, 1 is sepia, and every other value falls to night, which also
        // picks the matching copy-link icon.
        when (type) {
            0 -> {
                applyDefaultTheme()
                copyResId = R.drawable.ic_share_copy
            }
            1 -> {
                applySepiaTheme()
                copyResId = R.drawable.ic_share_copy_sepia
            }
            else -> {
                applyNightTheme()
                copyResId = R.drawable.ic_share_copy_night
            }
        }
        // 关闭按钮
        ClickGlobalListener.attachClickListener(mViewBinding.viewDividerShare) {
            dismiss()
        }
        val coverImageView: LingerSimpleDraweeView = mViewBinding.imgAvatar
        coverImageView.setImageURI(book.coverUrl)
        mViewBinding.tvTitle.text = book.title
        mViewBinding.tvGo2ShelfForShare.text = book.authorInfo?.penName

        // Cleared first so a recreated view does not append a second set of channels. Six entries
        // name an app package; the copy-link entry has none.
        channels.clear()
        channels.add(AppChannel(getString(R.string.facebook), R.drawable.ic_share_facebook, "com.facebook.katana"))
        channels.add(AppChannel(getString(R.string.instagram), R.drawable.ic_share_instagram, "com.instagram.android"))
        channels.add(AppChannel(getString(R.string.whatsapp), R.drawable.ic_share_whatsapp, "com.whatsapp"))
        channels.add(AppChannel(getString(R.string.snapchat), R.drawable.ic_share_snapchat, "com.snapchat.android"))
        channels.add(AppChannel(getString(R.string.twitter), R.drawable.ic_share_twitter, "com.twitter.android"))
        channels.add(AppChannel(getString(R.string.line), R.drawable.ic_share_line, "jp.naver.line.android"))
        channels.add(AppChannel(getString(R.string.copylink), copyResId))

        // The adapter receives the same theme value. The callback is a global slot, so the most
        // recently built sheet receives all clicks.
        mViewBinding.rvShareItem.adapter = ShareAdapter(ctx, type, channels).also { adapter ->
            ShareCallbackHolder.callback = { appChannel, position ->
                TraceLogger.record("kfzppa0_1693364401351")
                TraceLogger.trace("kmxzfd3_1693364401351")
                doShare(appChannel, position)
                TraceLogger.record("gxahba0_1693364401351")
                TraceLogger.record("hksxla0_1693364401351")
            }
        }
        TraceLogger.mark("wabdjb1_1693364401349")
    }

    override fun onDestroyView() {
        // Swapped for a no-op so a click arriving after the view is gone cannot reach doShare with
        // a destroyed binding.
        ShareCallbackHolder.callback = { _, _ -> }
        super.onDestroyView()
    }

    override fun dismiss() {
        // When the fragment is not attached, this only logs and sends no close event.
        if (fragmentManager == null) {
            EldaLix.errorWithTag("ShareDialog", "dismiss: not associated with a fragment manager")
        } else {
            // State loss is allowed so dismissing after onSaveInstanceState does not throw.
            super.dismissAllowingStateLoss()
            // This is sent whenever this override dismisses the sheet, whether from the close
            // button or another caller.
            Trackers.sendTrackData(SharePopClickEvent(from, book.bookId.toString(), chapterid, "close"))
        }
    }

    private fun doShare(channel: AppChannel, position: Int) {
        Log.e("ShareDialog", "shareClick = $channel")
        if (sharing) {
            return
        }
        sharing = true
        val channelStr = channel.channel
        val packageName = channel.packName
        InviteManager.createInviteLink(ctx,
            book.bookId,
            book.durChapterId,
            channelStr,
            success = success@{ link ->
                sharing = false
                // The flag is cleared first so a later tap works, but nothing is touched when the
                // fragment has been detached meanwhile.
                if (!isAdded) return@success
                // The invite link and channel name are URL-encoded into the query; a link "a b"
                // becomes "a+b". The chapter here is book.durChapterId, while tracking uses
                // chapterid from show().
                val webPlayUrl =
                    "/share/index.html#/novel?deeplink=${URLEncoder.encode(link, "UTF-8")}&app_channel=${URLEncoder.encode(
                        channelStr,
                        "UTF-8"
                    )}&novel_id=${book.bookId}&chapter_id=${book.durChapterId}"
                val finalWebPlay = BaseWebActivity.addHost(webPlayUrl)
                // The channel field was built from these same string resources in initView, so
                // matching by localized label selects the branch; an unmatched label shares
                // nothing but is still tracked.
                when (channelStr) {
                    getString(R.string.facebook),
                    getString(R.string.snapchat),
                    getString(R.string.twitter),
                    getString(R.string.line),
                    getString(R.string.instagram)
                    -> {
                        ctx.packageManager.apply {
                            // The position doubles as the request code, which onActivityResult
                            // maps back to a channel.
                            InviteManager.sendShareIntent(
                                requestCode = position,
                                fragment = this@ShareDialog,
                                packageName = packageName,
                                link = finalWebPlay,
                                appChannelName = channelStr,
                                packageManager = this
                            )
                        }

                    }
                    getString(R.string.whatsapp) -> {
                        ctx.packageManager.apply {
                            InviteManager.sendShareIntent(
                                requestCode = position,
                                fragment = this@ShareDialog,
                                packageName = packageName,
                                link = finalWebPlay,
                                appChannelName = channelStr,
                                packageManager = this
                            )
                        }

                    }
                    getString(R.string.copylink) -> {
                        // A clipboard failure is reported with a toast instead of escaping the
                        // callback.
                        try {
                            ClipboardUtils.copyText(finalWebPlay)
                            ToastHelper.showResId(R.string.share_copy_toast_success)
                        } catch (e: Exception) {
                            ToastHelper.showResId(R.string.share_copy_toast_fail)
                        }
                    }
                }
                Trackers.sendTrackData(
                    SharePopActionEvent(
                        from,
                        book.bookId.toString(),
                        chapterid,
                        channelStr,
                        System.currentTimeMillis()
                    )
                )
                TraceLogger.trace("bqzjed3_1693364401346")
                TraceLogger.note("ceypic2_1693364401346")
                TraceLogger.note("bdefec2_1693364401346")
            }, fail = { msg ->
                sharing = false
                ToastHelper.showResId(R.string.share_link_failed)
                TraceLogger.mark("kvbocb1_1693364401349")
                TraceLogger.mark("lvwgib1_1693364401349")
                TraceLogger.record("eefmfa0_1693364401349")
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is the adapter position given to sendShareIntent; position 2 maps to
        // the third channel added in initView. Result code 1 is always reported, whatever
        // resultCode is.
        val channel = channels[requestCode].channel
        Trackers.sendTrackData(
            ShareResultEvent(
                from,
                book.bookId.toString(),
                chapterid,
                channel,
                1,
                System.currentTimeMillis()
            )
        )
        TraceLogger.trace("dlzded3_1693364401349")
    }

    /**
     * 非夜间模式
     */
    private fun applyDefaultTheme() {
        // Default and sepia share the light close icon; only the colors and background differ.
        mViewBinding.root.setBackgroundResource(R.drawable.shape_share_bg)
        mViewBinding.tvTitle.setTextColor(ContextCompat.getColor(ctx, R.color.color_2f161e))
        mViewBinding.tvGo2ShelfForShare.setTextColor(ContextCompat.getColor(ctx, R.color.color_805c49))
        mViewBinding.viewDividerShare.setImageResource(R.drawable.ic_share_close)
    }

    /**
     * 夜间模式
     */
    private fun applyNightTheme() {
        mViewBinding.root.setBackgroundResource(R.drawable.shape_share_bg_night)
        mViewBinding.tvTitle.setTextColor(ContextCompat.getColor(ctx, R.color.color_8b8c97))
        mViewBinding.tvGo2ShelfForShare.setTextColor(ContextCompat.getColor(ctx, R.color.color_3a3a4c))
        mViewBinding.viewDividerShare.setImageResource(R.drawable.ic_share_close_night)
    }

    /**
     * 棕色模式
     */
    private fun applySepiaTheme() {
        mViewBinding.root.setBackgroundResource(R.drawable.shape_share_bg_sepia)
        mViewBinding.tvTitle.setTextColor(ContextCompat.getColor(ctx, R.color.color_382434))
        mViewBinding.tvGo2ShelfForShare.setTextColor(ContextCompat.getColor(ctx, R.color.color_b58b6b))
        mViewBinding.viewDividerShare.setImageResource(R.drawable.ic_share_close)
    }

    override fun getClassName(): String {
        return "com.solbeno.favread.invitation.ShareDialog"
    }

    companion object {
        private const val BUNDLE_BOOK: String = "book"
    }

    /**
     * The string value, not the enum name, is stored in "from" and the bundle, so comparisons go
     * through getValue().
     */
    enum class TypeFrom(private val value: kotlin.String) {
        DETAIL("1"),
        READ("2");

        fun getValue(): kotlin.String {
            val result = value
            TraceLogger.mark("ulbjub1_1693364401347")
            TraceLogger.record("wchhha0_1693364401347")
            return result
        }


    }
}
