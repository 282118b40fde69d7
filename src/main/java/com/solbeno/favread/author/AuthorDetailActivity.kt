/*
 * Shows an author's profile header and a paged list of their stories. onCreate copies the author
 * id from the intent into the view model, wires the click and refresh listeners, then bind()
 * collects two view-model flows: uiState feeds renderAuthor for the header and listState feeds
 * renderPageState for the list, empty and error panels. The window-insets pass sets the collapsing
 * toolbar's minimum height and, after layout, headerOffsetLimit. The app-bar offset listener
 * compares scroll against that limit to toggle the compact title bar. Follow taps call
 * changeFollow directly, while unfollowing goes through a confirm dialog.
 */
package com.solbeno.favread.author

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.transition.Transition
import android.transition.TransitionListenerAdapter
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.author.AuthorInfoUiState
import app.author.AuthorNovelAdapter
import app.author.NovelItemsUiState
import app.eldalix.EldaLix
import app.trace.ui.ClassNameProvider
import app.ui.window.DialogHelper
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityAuthorDetailBinding
import com.solbeno.favread.net.AppMainPageShow
import com.solbeno.favread.ui.dialog.DialogTwoButton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.math.abs
import kotlinx.coroutines.launch

class AuthorDetailActivity : BaseActivity<ActivityAuthorDetailBinding>(), OnRefreshLoadMoreListener,
    ClassNameProvider {

    private val viewModel by viewModels<AuthorDetailModel>()

    private val adapter = AuthorNovelAdapter()
    /**
     * Mirrors the isFollowing flag from the last rendered author state, so onClick can choose
     * between following directly and asking for confirmation.
     */
    private var isFollowing = false

    override fun getViewBinding(): ActivityAuthorDetailBinding =
        ActivityAuthorDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the extra is missing; the companion start() is what puts it there.
        viewModel.authorId = intent.getLongExtra(AUTHOR_ID, 0)
        mViewBinding.apply {

            ClickGlobalListener.click(imageView, this@AuthorDetailActivity)
            emptyView.setText(getString(R.string.not_story_yet))
            netErrorView.setOnRefreshClickListener(this@AuthorDetailActivity)
            ClickGlobalListener.click(textView1, this@AuthorDetailActivity)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(this@AuthorDetailActivity)
            refreshContent.setOnRefreshLoadMoreListener(this@AuthorDetailActivity)

            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->

                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The minimum header height is the status-bar inset plus 44dp, e.g. a 24px inset
                // at density 3 gives 24 + 132 = 156px.
                val headerMinHeight = systemBars.top + SizeUtils.dp2px(44f)
                collapsingToolbar.minimumHeight = headerMinHeight
                // Posted so appBar.height is measured first; the result is how far the bar can
                // collapse, e.g. 600 - 156 = 444px.
                appBar.post {
                    headerOffsetLimit = mViewBinding.appBar.height - headerMinHeight
                }
                // Pushes the compact title bar below the status bar by the same top inset.
                relativeLayout.setPadding(0, systemBars.top, 0, 0)
                insets
            }

            window.decorView.post {
                EldaLix.infoWithTag("AuthorDetailActivity", "already load content view")
                refreshAdapter()
            }

            // verticalOffset is 0 when expanded and grows negative while collapsing, so abs turns
            // it into a positive distance scrolled.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                updateHeaderVisibility(abs(verticalOffset))
            })

            // The collectors are started before refresh() asks for the first load.
            bind()
            viewModel.refresh()

            Trackers.sendTrackData(AppMainPageShow("author_profile"))

            ViewCompat.setTransitionName(avatarImage, "detail:header:image")
            ViewCompat.setTransitionName(textView5, "detail:header:title")

            addTransitionListener()
        }
    }

    /**
     * The listener removes itself when the shared-element enter transition ends or is cancelled,
     * so it fires at most once. It is only registered on API 26 and above.
     */
    private fun addTransitionListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window?.sharedElementEnterTransition?.addListener(object :
                TransitionListenerAdapter() {
                override fun onTransitionCancel(transition: Transition?) {
                    super.onTransitionCancel(transition)
                    transition?.removeListener(this)
                }

                override fun onTransitionEnd(transition: Transition?) {
                    super.onTransitionEnd(transition)
                    transition?.removeListener(this)
                }
            })
        }
    }

    private fun refreshAdapter() {
        // Re-attach the adapter once the decor view has been laid out
        mViewBinding.recyclerView.adapter = adapter
    }

    /**
     * Stays -1 until the insets callback has measured the app bar, and updateHeaderVisibility
     * ignores offsets until then.
     */
    private var headerOffsetLimit: Int = -1
    private var isTitleVisible = false

    /**
     * Shows the compact title and a white bar once the scroll passes 80% of headerOffsetLimit.
     * With a limit of 444 the threshold is 355.2, so offset 300 hides it and 360 shows it.
     * isTitleVisible makes the views change only when the threshold is crossed.
     */
    private fun updateHeaderVisibility(currentOffset: Int) {
        if (headerOffsetLimit < 0) return
        // 计算一个阈值，比如 0.8
        val threshold = headerOffsetLimit * 0.8f
        if (currentOffset < threshold) {
            // 如果偏移量小于阈值
            if (isTitleVisible) {
                isTitleVisible = false
                mViewBinding.textView11.visibility = View.INVISIBLE
                mViewBinding.relativeLayout.setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            // 否则
            if (!isTitleVisible) {
                isTitleVisible = true
                mViewBinding.textView11.visibility = View.VISIBLE
                mViewBinding.relativeLayout.setBackgroundColor(Color.WHITE)
            }
        }
    }

    private fun bind() {
        // 1. 处理页面级状态 (UiState)
        lifecycleScope.launch {
            // collect suspends for as long as the flow keeps emitting, so each flow gets its own
            // coroutine. Inside one launch the second collect would wait behind the first.
            viewModel.uiState.collect { authorState ->
                renderAuthor(authorState)
            }
        }

        // 2. 处理列表数据
        lifecycleScope.launch {
            viewModel.listState.collect { listUiState ->
                renderPageState(listUiState)
            }
        }
    }

    /**
     * Remembers the last avatar URL so the image reloads only when it changes; a blank URL keeps
     * the previous image.
     */
    private var currentImageUrl: String = ""
    private fun renderAuthor(author: AuthorInfoUiState) {
        // While the author is loading, only the loading indicator is shown and the header is left
        // untouched. On the loading-to-done change the indicator is dismissed and rendering
        // continues.
        if (author.isLoading && !isLoading) {
            showLoading()
            return
        } else if (!author.isLoading && isLoading) {
            dismissLoading()
        }
        mViewBinding.apply {
            textView5.text = author.name
            textView11.text = author.name
            if (!author.portraitUrl.isBlank() && currentImageUrl != author.portraitUrl) {
                currentImageUrl = author.portraitUrl
                avatarImage.setImageURI(currentImageUrl)
            }
            textView2.text = author.getFollower()
            textView9.text = author.viewUv
            textView7.text = author.stories
            textView6.text = author.userTag
            // A null or empty userTag hides the tag view entirely.
            textView6.visibility = if (!TextUtils.isEmpty(author.userTag)) View.VISIBLE else View.GONE
            isFollowing = author.isFollowing
            textView1.text = getString(if (author.isFollowing) R.string.followed else R.string.follow)
            textView1.setBackgroundResource(if (author.isFollowing) R.drawable.shape_bg_gray else R.drawable.shape_bg_yellow)
            textView1.setTextColor(
                ContextCompat.getColor(
                    textView1.context,
                    if (author.isFollowing) R.color.colorDark2 else R.color.colorWhite
                )
            )
            textView1.visibility = if (author.isFollowGone) View.GONE else View.VISIBLE
        }
    }

    private fun renderPageState(
        newState: NovelItemsUiState,
    ) {
        mViewBinding.apply {
            // The error branch is checked first, so it wins even when data is also present. A
            // state with neither throwable nor data changes nothing.
            when {// 优先级判断：错误 > 成功显示列表
                newState.throwable != null -> {//yi chang ...
                    // finishLoadMore is only called here when items are already listed;
                    // finishRefresh always runs so the pull indicator stops.
                    if (adapter.getCurrentList().isNotEmpty()) {
                        refreshContent.finishLoadMore()
                    }
                    refreshContent.finishRefresh()
                    textView4.visibility = View.GONE
                    // On error only the retry view stays visible, and the header is set not to
                    // scroll because there is no list to scroll.
                    netErrorView.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    (collapsingToolbar.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = SCROLL_FLAG_NO_SCROLL
                }

                newState.data != null -> {
                    val resultList = newState.data ?: return
                    refreshContent.finishRefresh()
                    refreshContent.finishLoadMore()
                    if (resultList.isEmpty()) {
                        textView4.visibility = View.GONE
                        netErrorView.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                        (collapsingToolbar.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = SCROLL_FLAG_NO_SCROLL
                    } else {//data load success
                        // With items present the header may collapse until only its minimum height
                        // remains, which is what drives updateHeaderVisibility.
                        emptyView.visibility = View.GONE
                        netErrorView.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        textView4.visibility = View.VISIBLE
                        (collapsingToolbar.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags =
                            SCROLL_FLAG_SCROLL or SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        // setEnableLoadMore runs in the commit callback, after the new list has been applied.
                        adapter.submitList(resultList) {
                            refreshContent.setEnableLoadMore(
                                newState.isLoadMoreEnable
                            )
                        }
                    }
                }
            }
        }
    }


    override fun inAnim() {
    }

    override fun outAnim() {
    }

    /**
     * Pull-to-refresh maps to retry(); the spinner is stopped later in renderPageState when a new
     * list state arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.retry()
    }

    /**
     * Load-more maps to loadNextPage(); whether it stays enabled is decided by isLoadMoreEnable
     * after each submitted list.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadNextPage()
    }


    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.imageView -> {//back
                onBackPressed()
            }

            // Reached through the error view's refresh listener set in onCreate.
            R.id.btn_refresh -> {
                viewModel.refresh()
            }

            R.id.textView1 -> {//follow & unfollow
                // When not following, the follow request is sent at once. When following, the
                // unfollow waits for the confirm dialog.
                if (!isFollowing) viewModel.changeFollow(!isFollowing)
                else {
                    // The isShowing check stops repeated taps from stacking the same dialog.
                    if (!cancelConfirmDialog.isShowing) {
                        DialogHelper.showSafely(cancelConfirmDialog)
                    }
                }
            }
        }
    }

    override fun getClassName(): String = "com.solbeno.favread.author.AuthorDetailActivity"
    /**
     * Created on the first unfollow tap and reused afterwards.
     */
    private val cancelConfirmDialog by lazy {
        CancelConfirmDialog(
            this@AuthorDetailActivity,
            getString(R.string.unfollow_confirm),
            getString(R.string.confirm),
            getString(R.string.cancel)
        )
    }

    /**
     * Keeps the activity so its buttons can reach the view model. onCancelClick is the path that
     * sends changeFollow(false), while onConfirmClick only closes the dialog.
     */
    private class CancelConfirmDialog(
        private val activity: AuthorDetailActivity,
        title: String, confirm: String, cancel: String,
    ) : DialogTwoButton(activity, "", title, confirm, cancel, 2), ClassNameProvider {
        override fun onCancelClick() {
            DialogHelper.dismissSafely(this)
            activity.viewModel.changeFollow(false)
        }

        override fun onConfirmClick() {
            DialogHelper.dismissSafely(this)
        }

        override fun getClassName(): String {
            return "com.solbeno.favread.author.AuthorDetailActivity\$cancelConfirmDialog\$1\$1"
        }
    }

    companion object {
        private const val AUTHOR_ID = "AUTHOR_ID"
        /**
         * Starts the screen with the author id as an extra, which onCreate reads back under the
         * same key.
         */
        fun start(context: Context, authorId: Long) {
            context.startActivity(Intent(context, AuthorDetailActivity::class.java).apply {
                this.putExtra(AUTHOR_ID, authorId)
            })
        }
    }
}
