/*
 * Turns the id of a tapped view into a fixed label and reports it as an AppPageJumpClick tracking
 * event; it holds no state.
 */
package app.banner2

import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.net.AppPageJumpClick
import app.trace.TraceLogger

object PageJumpTracker {
    fun trackPageJump(id: Int) {
        TraceLogger.c("bblllc2_1693364399685")
        // btnBonus and btnDaily share one label, and any id not listed is reported as "...", so a
        // new button needs its own branch here to get a distinct label.
        val label: String = when(id){
            R.id.btnHistory->"viewed"
            R.id.btnLanguage->"language"
            R.id.btnSetting->"setting"
            R.id.btnFollow->"follow"
            R.id.btnBecomeWriter->"become a writer"
            R.id.btnWallet->"wallet"
            R.id.btnDefense->"copyright claim"
            R.id.btnAvatar->"profile photo"
            R.id.btn_recharge->"top up"
            R.id.bannerLayout->"banner_close"
            R.id.btnInbox->"inbox"
            R.id.btnBonus,R.id.btnDaily->"earn rewards"
            R.id.btnHelpCenter->"help center"
            else->"..."
        }
        Trackers.sendTrackData(AppPageJumpClick(label))
        TraceLogger.c("bblllc2_1693364399685")
    }
}
