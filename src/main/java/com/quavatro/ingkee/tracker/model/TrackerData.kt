package com.quavatro.ingkee.tracker.model

/** One tracking record as it is uploaded: the event's fields in md_einfo, the rest set by Trackers. */
class TrackerData {
    var md_einfo: Map<String, Any>? = null
    var md_eid: String? = null
    var md_etype: String? = null
    var md_etime: String? = null
    var md_userid: String? = null
    var md_mod: String? = null
    var md_session: String? = null
    var md_chk: String? = null
    var md_trackerid: String? = null
    var md_appname: String? = null
    var md_gaid: String? = null
    var md_brand: String? = null
}
