/*
 * Callback contract that receives the chapter a user taps in a chapter list.
 */
package app.adapter

import com.solbeno.favread.readbooklib.data.entities.BookChapter

//章节列表点击事件接口
interface ChapterClickListener {
    fun onChapterClick(chapter: BookChapter)
}
