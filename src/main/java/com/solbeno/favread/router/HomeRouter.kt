/*
 * Handles the home route by reading the wanted tab and inner tab from the link's query, then
 * either switching the running HomeActivity to them or starting a new one with them. Unless the
 * caller asks to keep activities, other activities are then closed, and the flag is set to true.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.solbeno.favread.home.HomeActivity
import app.trace.TraceLogger

class HomeRouter : BaseRoute() {
    companion object {
        const val NAME = "home"
        private const val PARAM_TAB_POSITION = "tab"
        private const val TAB_BOOK_SHELF = "bookshelf"
        private const val TAB_BOOK_MALL = "bookmall"
        private const val TAB_USER_MINE = "mine"
        private const val INNER_TAB = "innerTab"

    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Maps the tab query value to an index: bookshelf gives 0, bookmall 1 and mine 2, while a
     * missing or unknown value such as tab=search gives -1.
     */
    private fun getTabIndex(uri: Uri): Int {
        val tab = when(uri.getQueryParameter(PARAM_TAB_POSITION)) {
            TAB_BOOK_SHELF -> 0
            TAB_BOOK_MALL -> 1
            TAB_USER_MINE -> 2
            else -> -1
        }
        TraceLogger.note("mqfpkc2_1693364401524")
        TraceLogger.record("ofoaad3_1693364401524")
        return tab
    }

    private fun getInnerTabIndex(uri: Uri): Int {
        TraceLogger.mark("obrjrb1_1693364401524")
        // innerTab=3 gives 3, and a missing or non-numeric value such as innerTab=abc gives -1.
        val innerTab = uri.getQueryParameter(INNER_TAB)?.toIntOrNull() ?: -1
        TraceLogger.mark("obrjrb1_1693364401524")
        return innerTab
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, keepActivities: Boolean) {
        val tabIndex = getTabIndex(uri)
        val innerTabIndex = getInnerTabIndex(uri)

        // Reuse the running home screen if there is one, else start it
        val activity = HomeActivity.instanceRef.get()
        // Both indices are passed on unchanged, including -1.
        activity?.selectTab(tabIndex, innerTabIndex) ?: run { HomeActivity.start(context, tabIndex, innerTabIndex) }


        if (!keepActivities) {
            // HomeActivity is the one class left open, so with keepActivities false the home
            // screen ends up as the only screen.
            ActivityUtils.finishOtherActivities(HomeActivity::class.java)
        }
        flag.value = true
        TraceLogger.trace("ohyqza0_1693364401524")
    }
}
