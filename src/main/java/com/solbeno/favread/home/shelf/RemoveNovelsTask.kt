/*
 * Deletes the given shelf items for the logged-in user from the local database. After that, on the
 * fragment's lifecycle scope, it refreshes the view state, leaves edit mode, reloads the shelf
 * through refreshNovels and hides the loading view.
 */
package com.solbeno.favread.home.shelf

import androidx.lifecycle.lifecycleScope
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.readbooklib.data.entities.ShelfItem
import com.solbeno.favread.readbooklib.data.appDatabase
import app.trace.TraceLogger
import kotlinx.coroutines.launch

class RemoveNovelsTask(
    private val novels:ArrayList<ShelfItem>,
    private val fragment: ShelfFragment,
) {

    suspend fun run() {
        TraceLogger.mark("lrtcoa0_1693364399666")
        TraceLogger.note("fwclvc2_1693364399666")
        appDatabase.getShelfDao().deleteData(LoginController.instance.loginUid,novels)
        // This block is launched, not run inline, so run returns without waiting for the UI work.
        // The block is tied to the fragment's lifecycle.
        fragment.lifecycleScope.launch {
            TraceLogger.mark("lyggha0_1693364399646")
            TraceLogger.record("aeklwd3_1693364399646")
            TraceLogger.tag("gmecvb1_1693364399646")
            fragment.refreshViewState()
            fragment.setEditing(false)
            fragment.refreshNovels(true,false)
            fragment.hideLoading()
            TraceLogger.record("aeklwd3_1693364399646")
        }
        TraceLogger.note("urresc2_1693364399666")
        TraceLogger.mark("wyyipa0_1693364399666")
        TraceLogger.note("jysrgc2_1693364399666")
    }
}
