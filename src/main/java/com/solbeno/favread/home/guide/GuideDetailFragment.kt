/*
 * Shows one book's guide page: its title, a description that appears after a delay with an expand
 * control, type, age-rating and tag chips, and a preview of the first chapter styled with the
 * reader's font settings. newInstance packs the book and position into arguments, which onCreate
 * reads back. onViewCreated fills the views that depend only on the book. onResume then drives the
 * network: getChapterIdName fetches a one-item chapter list, and that chapter's text comes from
 * getChapterContent, which verifies it and decrypts it. The chapter and content fields hold state
 * between resumes, and tapping a chip opens a search for its label.
 */
package com.solbeno.favread.home.guide

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.databinding.FragmentGuideDetailBinding
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.home.search.BooksSearchActivity
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.util.CryptUtils
import app.eldalix.EldaLix as AppLog
import app.trace.ui.ClassNameProvider
import app.net.api.NovelMallApi
import app.reader.style.ReaderStyle
import app.util2.HtmlTextExtractor
import app.util2.spToPx
import app.trace.TraceLogger

class GuideDetailFragment : BaseFragment<FragmentGuideDetailBinding>(), ClassNameProvider {

    companion object Factory {
        /**
         * The keys "NOVEL" and "POSITION" must match the ones onCreate reads.
         */
        fun newInstance(novel: Book, position: Int): Fragment {
            val fragment = GuideDetailFragment()
            val args = Bundle()
            args.putParcelable("NOVEL", novel)
            args.putInt("POSITION", position)
            fragment.arguments = args
            TraceLogger.note("wkipzc2_1693364399140")
            return fragment
        }
    }

    /**
     * Stays null if no Book argument was supplied, yet both network methods dereference it with
     * !!, so they require a book argument.
     */
    private var novel: Book? = null

    /**
     * Defaults to 0 when absent and is stored as the root layout's tag in onViewCreated.
     */
    private var position: Int = 0

    /**
     * Requests the chapter list with the arguments "forward", 0 and 1. A null or empty list leaves
     * every view unchanged. Otherwise the first chapter's title goes into subtitleView, its
     * content is requested, and the chapter is kept so later resumes skip this call. Both failure
     * callbacks only log.
     */
    private fun getChapterIdName() {
        RetrofitManager.instance.request(NovelMallApi::class.java, {
            TraceLogger.record("kvsoua0_1693364399112")
            TraceLogger.track("uulchd3_1693364399112")
            TraceLogger.track("aueqnd3_1693364399112")
            val result = getChapterList(novel!!.bookId, "forward", 0, 1)
            TraceLogger.track("gkjgbd3_1693364399112")
            result
        }, {
            TraceLogger.note("nyhoyc2_1693364399168")
            TraceLogger.track("ckxtdd3_1693364399168")
            val chapterModel = it.data
            val result = chapterModel?.chapterList
            if (!result.isNullOrEmpty()) {
                val chapter = result[0]

                mViewBinding.subtitleView.text = chapter.title

                getChapterContent(chapter.chapterId, chapter.title)

                this@GuideDetailFragment.chapter = chapter
            }
            TraceLogger.mark("nhsfib1_1693364399168")
            TraceLogger.note("csfwjc2_1693364399168")
        }, {
            TraceLogger.record("shkbca0_1693364399131")
            Log.e(
                "GuideDetailFragment",
                "getChapterList failed, ${it.dm_error}, ${it.error_msg}"
            )
            TraceLogger.track("lrostd3_1693364399131")
            TraceLogger.record("shkbca0_1693364399131")
        }, error = {
            TraceLogger.mark("tfesvb1_1693364399170")
            TraceLogger.note("gjiqac2_1693364399170")
            TraceLogger.mark("dskywb1_1693364399170")
            TraceLogger.mark("goobfb1_1693364399170")
            Log.e(
                "GuideDetailFragment",
                "getChapterList error, $it"
            )
        }, lifecycleScope = lifecycleScope)
    }

    override fun createBinding(inflater: LayoutInflater): FragmentGuideDetailBinding {
        return FragmentGuideDetailBinding.inflate(layoutInflater)
    }

    private var chapter: BookChapter? = null

    /**
     * onResume shows this directly when it is non-null instead of requesting the chapter again.
     */
    private var content: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // A missing Book leaves novel null, and getInt returns 0 for a missing position.
        if (args != null) {
            (args.getParcelable<Book>("NOVEL"))?.let { novel = it }
            position = args.getInt("POSITION")
        }
    }

    /**
     * Runs on every resume and picks one of three paths. With no chapter yet, it fetches the list,
     * which then fetches the content. With a chapter but no content, it fetches only the content.
     * With both, it shows the held values again.
     */
    override fun onResume() {
        super.onResume()

        val chapter = chapter
        if (chapter == null) {
            getChapterIdName()
        } else {
            val content = content
            if (content == null) {
                getChapterContent(chapter.chapterId, chapter.title)
            } else {
                mViewBinding.subtitleView.text = chapter.title
                mViewBinding.titleView.text = content
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val novel = novel
        if (novel != null) {
            mViewBinding.apply {
                countView.text = novel.title
                // After 1000 ms the description is set. If isTextTruncated reports true,
                // ratingView becomes visible as an expand control; otherwise showDescription swaps
                // in the full text at once.
                descriptionView.postDelayed({
                    descriptionView.text = novel.description
                    if (descriptionView.isTextTruncated()) {
                        ratingView.visibility = View.VISIBLE
                    } else {
                        showDescription()
                    }
                }, 1000)
                // The type and rating chips are added only when tags is non-null, because all
                // three come from the same call.
                novel.tags?.let { tags ->
                    setTagConfig(novel.rating, novel.type, tags)
                }
                // Taps on ratingView reach onViewClick, where the R.id.ratingView branch expands
                // the description.
                ClickGlobalListener.attachClickListener(ratingView, this@GuideDetailFragment)
                applyTextStyle()
            }
        }
        mViewBinding.rootLayout.tag = position
    }

    private fun setTagConfig(rating: Int, type: Int, tags: String) {
        // Chips are added only when loading the tag groups succeeds; a false result adds nothing.
        TypeManager.instance.loadTagGroups(lifecycleScope, { succeed ->
            TraceLogger.track("jahnnd3_1693364399075")
            if (succeed) {
                addTagViews(rating, type, tags)
                TraceLogger.mark("qfmaeb1_1693364399076")
                TraceLogger.note("nvpibc2_1693364399076")
            }
            TraceLogger.note("cvpfgc2_1693364399075")
            TraceLogger.note("yfvxwc2_1693364399075")
            TraceLogger.track("jahnnd3_1693364399075")
        })
    }

    private fun addTagViews(rating: Int, type: Int, tags: String) {
        // Returns with no chips when the fragment has no context.
        val context = context ?: return
        val inflater = LayoutInflater.from(context)

        // Chips are added in a fixed order: type name, age rating, then tags in the order the
        // string lists them.
        TypeManager.instance.getTypeName(type)?.let { name ->
            mViewBinding.tagLayout.addView(createTagView(name, inflater))
        }

        // Rating 3 maps to "16+". Ratings of 0, 5 or any other value outside 1 to 4 produce no
        // chip.
        val limit = when (rating) {
            1 -> "4+"
            2 -> "12+"
            3 -> "16+"
            4 -> "18+"
            else -> null
        }
        if (limit != null) {
            mViewBinding.tagLayout.addView(createTagView(limit, inflater))
        }

        // A string such as "a,b" yields lookups for "a" and "b". Ids for which getTagName returns
        // null are skipped. An empty string still produces one empty item to look up.
        for (tag in tags.split(",")) {
            val name = TypeManager.instance.getTagName(tag) ?: continue
            mViewBinding.tagLayout.addView(createTagView(name, inflater))
        }
    }

    private fun createTagView(name: String, inflater: LayoutInflater): View {
        // The view is inflated against tagLayout without attaching it, so it gets that parent's
        // layout params; callers add it themselves.
        val view = inflater.inflate(R.layout.home_tag_item_view, mViewBinding.tagLayout, false)
        val tagView = view.findViewById<TextView>(R.id.titleView)
        // The chip's text view has the id R.id.titleView, so a tap lands in onViewClick's
        // titleView branch and starts a search for the chip's label.
        ClickGlobalListener.attachClickListener(tagView, this)
        tagView.text = name
        return view
    }

    /**
     * Both preview views get the same colour, letter spacing and size from ReaderStyle and
     * ReadomConfig. The subtitle is bold and the body is normal weight.
     */
    private fun applyTextStyle() {
        val typeface = ReadomConfig.typeface

        val subtitlePaint = mViewBinding.subtitleView.paint
        subtitlePaint.color = ReaderStyle.effectiveTextColorRes
        subtitlePaint.letterSpacing = ReaderStyle.textScale
        subtitlePaint.typeface = Typeface.create(typeface, Typeface.BOLD)
        subtitlePaint.textSize = ReadomConfig.fontPadding.spToPx().toFloat()
        subtitlePaint.isAntiAlias = true

        val titlePaint = mViewBinding.titleView.paint
        titlePaint.color = ReaderStyle.effectiveTextColorRes
        titlePaint.letterSpacing = ReaderStyle.textScale
        titlePaint.typeface = Typeface.create(typeface, Typeface.NORMAL)
        titlePaint.textSize = ReadomConfig.fontPadding.spToPx().toFloat()
        titlePaint.isAntiAlias = true
        TraceLogger.track("oislsd3_1693364399076")
        TraceLogger.mark("cbplvb1_1693364399076")
    }

    /**
     * Replaces the possibly truncated description and its expand control with the full text in
     * authorView.
     */
    private fun showDescription() {
        mViewBinding.apply {
            descriptionView.visibility = View.GONE
            ratingView.visibility = View.GONE
            authorView.text = novel?.description
            authorView.visibility = View.VISIBLE
        }
    }

    /**
     * The R.id.titleView branch casts v to TextView, so any view registered with that id must be a
     * TextView.
     */
    override fun onViewClick(v: View, id: Int) {
        when (id) {
            R.id.ratingView -> {
                showDescription()
            }
            R.id.titleView -> {
                val context = context ?: return
                val label = (v as TextView).text.toString()
                BooksSearchActivity.start(context, label)
            }
        }
    }

    /**
     * Makes a random 16-character key and sends it RSA-encrypted as sign. The response is accepted
     * only if its check field equals the MD5 hex of the key, "#" and unlock. Only then is the
     * content AES-decrypted with the same key and reduced to text. On a mismatch the error is
     * logged and the view is left unchanged.
     */
    private fun getChapterContent(chapterId: Long, title: String?) {
        TraceLogger.record("zownga0_1693364399076")
        val key = CryptUtils.randomString(16)
        val sign = CryptUtils.rsaEncrypt(key)
        // novelId is captured before the request so the callbacks and log messages use the same
        // id.
        val novelId = novel!!.bookId

        RetrofitManager.instance.request(NovelMallApi::class.java, {
            TraceLogger.note("hsnwhc2_1693364399169")
            TraceLogger.track("qhzsid3_1693364399169")
            TraceLogger.track("zoyhbd3_1693364399169")
            val result = getChapterContent(novelId, chapterId, sign)
            TraceLogger.track("zoyhbd3_1693364399169")
            TraceLogger.track("kyhktd3_1693364399169")
            TraceLogger.track("reqqfd3_1693364399169")
            result
        }, {
            TraceLogger.record("jrvvta0_1693364399119")
            TraceLogger.mark("wmuplb1_1693364399119")
            val chapterContent = it.data
            if (chapterContent != null) {

                // With key "k" and unlock 1, the string hashed is "k#1".
                if (CryptUtils.md5Hex("$key#${chapterContent.unlock}") == chapterContent.check) {

                    val content = CryptUtils.decryptAes(chapterContent.content, key)

                    // A null title is passed to the extractor as an empty string.
                    mViewBinding.titleView.text = HtmlTextExtractor.extractText(content, title ?: "")
                } else {
                    AppLog.error("getChapterContent check failed: $novelId, $chapterId")
                }
            }
            TraceLogger.track("itcnsd3_1693364399119")
            TraceLogger.record("mpszfa0_1693364399119")
        }, {
            TraceLogger.note("xpkhoc2_1693364399157")
            AppLog.error("getChapterContent failed: $novelId, $chapterId，${it.dm_error}, ${it.error_msg}")
            TraceLogger.note("sfsbsc2_1693364399157")
            TraceLogger.track("kwwxwd3_1693364399157")
        }, error = {
            TraceLogger.record("knyzha0_1693364399154")
            AppLog.error("getChapterContent error: $novelId, $chapterId，$it")
            TraceLogger.note("dzwczc2_1693364399154")
            TraceLogger.record("knyzha0_1693364399154")
        }, lifecycleScope = lifecycleScope)
        TraceLogger.record("zownga0_1693364399076")
    }

    /**
     * Returns the fully qualified class name as a string literal.
     */
    override fun getClassName()= "com.solbeno.favread.home.guide.GuideDetailFragment"

}
