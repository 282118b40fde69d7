/*
 * Shows a book preview with its title, pen name, a description that can be collapsed, and the text
 * of its first chapter. newInstance puts the book and tab values into arguments, onCreate reads
 * them back, and onCreateView fills the views, attaches click handlers and starts
 * loadFirstChapter. Chapter text comes from MallFirstChapterParentFragment.cache, keyed by bookId,
 * or from two chained requests: a chapter list, then the first chapter's content, which is checked
 * and decrypted. Taps on the rating, title or description views toggle the description, and two
 * taps on the chapter text within 500 ms open the reader.
 */
package com.solbeno.favread.home.mall.mall_tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.eldalix.EldaLix
import app.mall.chapter.TextBean
import app.net.api.NovelMallApi
import app.reader.style.ReaderStyle
import app.trace.ui.ClassNameProvider
import app.util2.HtmlTextExtractor
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.databinding.FragmentMallFirstChapterBinding
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.net.BookDetailPreview
import com.solbeno.favread.net.OpenReadingEvent
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.util.CryptUtils
import kotlinx.coroutines.launch

class MallFirstChapterFragment : BaseFragment<FragmentMallFirstChapterBinding>(), ClassNameProvider {
    private var book: Book? = null
    private var tabId = ""
    private var tabName = ""

    companion object {
        /**
         * Stores the values under the keys "NOVEL", "tabId" and "tabName", which onCreate reads
         * back; a null book leaves onCreateView with nothing to fill.
         */
        fun newInstance(book: Book?, tabId: String?, tabName: String?): Fragment {
            val fragment = MallFirstChapterFragment()
            val bundle = Bundle()
            bundle.putParcelable("NOVEL", book)
            bundle.putString("tabId", tabId)
            bundle.putString("tabName", tabName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If no parcel is stored, book stays null.
            it.getParcelable<Book?>("NOVEL")?.let { book ->
                this.book = book
            }
            // The default "" is also returned when the stored value is null, so tabId and tabName
            // are never null.
            tabId = it.getString("tabId", "")
            tabName = it.getString("tabName", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is used only after super returns, and every view setup below is skipped when
        // book is null.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        book?.let { novel ->
            binding.apply {
                tagView.text = novel.title
                titleView.text = novel.authorInfo?.penName
                // The barrier follows both the description and count views, so views constrained
                // to it stay below whichever of the two is visible.
                barrier.referencedIds = intArrayOf(descriptionView.id, countView.id)
                // Posting waits until the views have been laid out, so the overflow check in
                // updateDescription can measure the text.
                tagView.post {
                    updateDescription(this, novel, this@MallFirstChapterFragment)
                }


                ClickGlobalListener.attachClickListener(ratingView, this@MallFirstChapterFragment)
                ClickGlobalListener.attachClickListener(titleView, this@MallFirstChapterFragment)
                ClickGlobalListener.attachClickListener(countView, this@MallFirstChapterFragment)
                ClickGlobalListener.attachClickListener(descriptionView, this@MallFirstChapterFragment)

                // The closure keeps the time of the previous tap. On the first tap the value is 0,
                // so the gap is huge and nothing opens. Taps at 1000 and 1300 ms give a gap of
                // 300, which is under 500, so the reader opens.
                var clickTime: Long = 0
                ClickGlobalListener.attachClickListener(subtitleView) {
                    handleRecDoubleClick(clickTime, this@MallFirstChapterFragment, it)
                    clickTime = System.currentTimeMillis()
                }

                loadFirstChapter(novel)
            }
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    /**
     * Passes the current descriptionHidden value, and toggleDescription flips it.
     */
    override fun onViewClick(v: View, id: Int) {
        //点击切换简介的状态
        when (id) {
            R.id.ratingView,
            R.id.descriptionView ,
            R.id.titleView -> toggleDescription(descriptionHidden)
        }
    }

    /**
     * Returns a fixed name string instead of reading it at runtime.
     */
    override fun getClassName(): String {
        return "com.solbeno.favread.home.mall.mall_tag.MallFirstChapterFragment"
    }

    private fun updateDescription(
        binding: FragmentMallFirstChapterBinding,
        novel: Book,
        fragment: MallFirstChapterFragment
    ) {
        binding.apply {
            descriptionView.text = novel.description
            // Show the expand/collapse toggle only when the description does not fit
            if (descriptionView.isTextOverflow()) {
                binding.ratingView.visibility = View.VISIBLE
            } else {
                fragment.toggleDescription(true)
            }
        }
    }

    private fun loadFirstChapter(novel: Book) {
        binding.let { item ->
            item.subtitleView.apply {
                // The chapter preview copies ReaderStyle values exactly as they are assigned here.
                letterSpacing = ReaderStyle.textScale
                setLineSpacing(ReaderStyle.fontSize / 10f,
                    1.35f
                )
                this.textSize = ReaderStyle.contentMargin.toFloat()
                typeface = ReaderStyle.typeface
            }
            // fontList needs at least two entries, or this line throws.
            item.authorView.typeface = ReadomConfig.instance.fontList[1]

            // 用缓存展示数据
            if (MallFirstChapterParentFragment.cache.containsKey(novel.bookId)) {
                val data = MallFirstChapterParentFragment.cache[novel.bookId]
                item.authorView.text = data?.getTitle()
                item.subtitleView.text = data?.getContent()
            } else {

                lifecycleScope.launch {
                    // The failure and error handlers log and return null, so await gives null and
                    // the views stay empty. Only the first chapter in the returned list is used.
                    val resp = RetrofitManager.requestAsync(
                        api = NovelMallApi::class.java,
                        api2Flow = { api ->
                            api.getChapterList(novel.bookId, "forward", 0, 2)
                        },
                        onSuccessJob = {
                            it
                        },
                        onFailureJob = {
                            EldaLix.errorWithTag("MallFirstChapterFragment", "getChapterList failed, ${it.dm_error}, ${it.error_msg}")
                            null
                        },
                        onErrorJob = {
                            EldaLix.errorWithTag("MallFirstChapterFragment", "getChapterList error, $it")
                            null
                        })
                    resp.await()?.data?.let { model->
                        model.chapterList?.let { chapterList ->
                            if (chapterList.isNotEmpty()) {
                                val chapter = chapterList[0]
                                binding.let { item ->
                                    item.authorView.text = chapter.title
                                    // Makes a new 16-character key for each request and sends it
                                    // through rsaEncrypt. The response is accepted only if
                                    // md5Hex(key + "#" + unlock) equals data.check. If it doesn't
                                    // match, the error is logged and no text is shown.
                                    val key = CryptUtils.randomString(16)
                                    RetrofitManager.request(
                                        api = NovelMallApi::class.java,
                                        api2Flow = { api ->
                                            api.getChapterContent(novel.bookId, chapter.chapterId, CryptUtils.rsaEncrypt(key), "detail")
                                        },
                                        onSuccessJob = { response ->
                                            response.data?.let { data->
                                                if (CryptUtils.md5Hex(key +"#"+ data.unlock) != data.check) {
                                                    EldaLix.error("从网络获取章节内容校验失败:${novel.bookId} - 0，${data.unlock}, ${data.check}")
                                                } else {
                                                    // The content is decrypted with the same key sent in
                                                    // this request, so the key must not change between
                                                    // sending and reading.
                                                    val content = CryptUtils.decryptAes(data.content, key)
                                                    // Passes the chapter title to the extractor, or ""
                                                    // when the title is null.
                                                    val text = HtmlTextExtractor.extractText(content, chapter.title ?: "")
                                                    binding.subtitleView.text = text
                                                    // Caching and the BookDetailPreview event happen
                                                    // only on this verified path. A later fragment for
                                                    // the same bookId will then show this text without a
                                                    // network call.
                                                    MallFirstChapterParentFragment.cache.put(
                                                        novel.bookId,
                                                        TextBean(chapter.title, text)
                                                    )
                                                    Trackers.sendTrackData(BookDetailPreview(novel.bookId.toString()))
                                                }
                                            }

                                        },
                                        onFailureJob = {
                                            EldaLix.error("从网络获取章节内容failed:${novel.bookId} - 0，${it.dm_error}, ${it.error_msg}")
                                        },
                                        onErrorJob = {
                                            EldaLix.error("error:${novel.bookId} - 0，$it")
                                        })
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMallFirstChapterBinding {
        return FragmentMallFirstChapterBinding.inflate(inflater)
    }

    private var descriptionHidden = false

    /**
     * The argument is the current hidden state, and the field is set to its inverse. Starting from
     * false, the first tap hides descriptionView, shows countView and sets the field to true. The
     * next tap does the reverse.
     */
    private fun toggleDescription(descriptionHidden: Boolean) {
        this.descriptionHidden = !descriptionHidden
        if (descriptionHidden) {
            binding.apply {
                descriptionView.visibility = View.VISIBLE
                countView.visibility = View.GONE
                ratingView.text = getString(R.string.down_arrow_svgrepo_com)
                ratingView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    R.drawable.ic_b_up,
                    0
                )
            }
        } else {
            binding.apply {
                descriptionView.visibility = View.GONE
                countView.visibility = View.VISIBLE
                ratingView.text = getString(R.string.arrow_down_svgrepo_com)
                ratingView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    R.drawable.ic_b_down,
                    0
                )
            }
        }

        binding.apply {
            // countView gets the description text in both branches.
            countView.text = book?.description

        }
    }

    /**
     * clickTime is the previous tap's time, because the caller updates it only after this call
     * returns.
     */
    private fun handleRecDoubleClick(clickTime: Long, fragment: MallFirstChapterFragment, view: View) {
        if (System.currentTimeMillis() - clickTime < 500) {
            // HomeActivity is reached through a reference that can be empty, and then nothing
            // happens. A null book also does nothing.
            HomeActivity.instanceRef.get()?.let { activity ->
                val book = fragment.book
                if (book != null) {
                    ReadingActivity.start(
                        activity,
                        book,
                        "home_rec_double_click",
                        2L,
                    )
                    // The event is sent only when the reader was started, and it uses the same
                    // source string as the start call.
                    Trackers.sendTrackData(OpenReadingEvent(book.bookId.toString(),"home_rec_double_click"))
                }
            }
        }
    }

}
