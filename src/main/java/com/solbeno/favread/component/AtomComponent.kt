/*
 * Prepares device identity, event tracking, network and ads at app creation, and keeps the stored
 * session in step with login state. The create task initialises AtomDelegate, then installs a
 * TrackerConfigImpl and a Room-backed TrackStorage into Trackers, then starts the ad SDK. The
 * ready, login and logout tasks all go through saveLoginInfo, which pushes uid and session into
 * AtomDelegate and ReadomConfig. The companion trackerConfig is shared state: setupTrackers stores
 * it, and LoginTask updates its uid. If a login arrives before setup, that uid update is skipped.
 */
package com.solbeno.favread.component

import android.content.Context
import android.os.Build
import app.book.model.Track
import app.config.DomainConfig
import app.login.LoginInfo
import app.login.LoginManager2
import app.startup2.ComponentBase
import com.blankj.utilcode.util.ActivityUtils
import com.wellara.ikstartup.IKStartupTask
import com.quavatro.ingkee.tracker.TrackStorage
import com.quavatro.ingkee.tracker.TrackerConfig
import com.quavatro.ingkee.tracker.TrackerConstants
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.ads.AdsProxy
import com.solbeno.favread.common.AtomDelegate
import com.solbeno.favread.readbooklib.data.appDatabase
import com.solbeno.favread.storage.ReadomConfig
import app.eldalix.EldaLix
import app.startup.StartupTask

class AtomComponent : ComponentBase() {

    companion object {

        private var trackerConfig: TrackerConfigImpl? = null


        /**
         * A null loginInfo, as passed on logout, stores uid 0 and an empty session. The user tag
         * is the uid as decimal text, so uid 42 gives "42". The teenager flag is read again from
         * ReadomConfig on every call.
         */
        fun saveLoginInfo(loginInfo: LoginInfo?) {
            val uid = loginInfo?.uid ?: 0L
            val session = loginInfo?.session ?: ""
            AtomDelegate.updateSession(uid, session)

            val config = ReadomConfig
            config.setUserTag(uid.toString())

            AtomDelegate.setTeenager(config.isTeenager)
        }


    }

    /**
     * The device identifiers are not cached: each getter reads the current AtomDelegate model. The
     * uid is kept as text and stays "0" until setUid is called.
     */
    class TrackerConfigImpl : TrackerConfig {
        private var uid = "0"

        fun setUid(uid: Long) {
            this.uid = uid.toString()
        }


        override fun getNdid(): String {
            return AtomDelegate.getAtomModel().value.ndid
        }

        override fun getSmid(): String {
            return AtomDelegate.getAtomModel().value.smid
        }

        override fun getOaid(): String {
            return AtomDelegate.getAtomModel().value.oaid
        }

        override fun getCv(): String {
            return ReadomConfig.appVersion
        }



        override fun getDevi(): String {
            return AtomDelegate.getAtomModel().value.deviceId
        }

        override fun isDebuggable(): Boolean {
            return ReadomConfig.isDevEnvironment
        }

        override fun getBiz(): String {
            return ""
        }

        override fun getRetryInterval(): Int {
            return TrackerConstants.DEFAULT_RETRY_INTERVAL
        }

        /**
         * An empty tracking domain yields null. Otherwise the path is appended, so a domain "d"
         * gives "d/log/upload".
         */
        override fun getUploadUrl(): String? {
            return DomainConfig.getMaidianDomain().takeIf { it.isNotEmpty() }?.let { "$it/log/upload" }
        }

        override fun getUid(): String = uid


    }


    /**
     * AtomDelegate is initialised first, then the trackers (which also start networking), then
     * ads.
     */
    override fun createCreateTask(): IKStartupTask<Unit> {
        return IKStartupTask.create(
            AtomComponent::class.java.canonicalName + ":create",
            run = {
                AtomDelegate.init(it.applicationContext)
                setupTrackers()
                initAds(it)
            })
    }

    override fun createReadyTask(): StartupTask<*>? {
        return createLoginRestoreTask()
    }

    /**
     *  初始化广告SDK
     */
    private fun initAds(context: Context) {
        // Ads start only above API level 23. The init callback logs each key and value on its own
        // line, joined by "<>".
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            AdsProxy.initialize(context) { map ->
                val builder = StringBuilder()
                for ((key, value) in map) {
                    builder.append("\n$key<>$value")
                }
                EldaLix.e("adsManager", "MobileAdsInit:$builder")
            }
        }
    }


    private fun setupTrackers() {
        // The number of live activities is passed to Trackers.init, and it falls back to 0 when
        // the list is null.
        val size = ActivityUtils.getActivityList()?.size ?: 0
        val config = TrackerConfigImpl().apply {
            setUid(LoginManager2.uid)
        }
        Trackers.init(config, size)

        /**
         * 设置数据库存储
         */
        Trackers.trackStorage = DatabaseTrackStorage()

        NetworkComponent.initNetwork()
        // trackerConfig is published only after Trackers.init and network setup have finished.
        // Until then, LoginTask's setUid does nothing.
        trackerConfig = config
    }

    class DatabaseTrackStorage : TrackStorage {

        override fun count(): Int {
            // A null count from the DAO is reported as 0.
            return appDatabase.getExtraDao().count() ?: 0
        }

        override fun getAllJson(callback: (idList: List<Long>, jsons: String) -> Unit) {
            val list = appDatabase.getExtraDao().getTracks()

            val idList = mutableListOf<Long>()
            val sb = StringBuilder()
            // Every track gives its id and its content, a line each.
            list.forEach { track ->
                idList.add(track.id)
                sb.append(track.content)
                sb.append("\n")
            }
            // The ids and the text lines are in the same order. With no tracks, the callback still
            // runs, with an empty id list.
            callback.invoke(idList,sb.toString())
        }

        override fun remove(tag: Long) {
            appDatabase.getExtraDao().deleteTracks(tag)
        }

        override fun removeAll(ids: List<Long>) {
            appDatabase.getExtraDao().deleteTracksByIds(ids)
        }

        override fun removeLastN(count: Int) {
            appDatabase.getExtraDao().setMaxSize(count)
        }

        override fun saveOneJson(habitTag: Long, json: String) {
            val track = Track(habitTag, json)
            appDatabase.getExtraDao().insertTrack(track)
        }

    }


    override fun createPermissionTask(): StartupTask<*>? {
        return SdkCompatTask()
    }

    override fun createLoginTask(loginInfo: LoginInfo): StartupTask<*>? {
        return LoginTask(loginInfo)
    }

    override fun createLogoutTask(): StartupTask<*>? {
        return LogoutTask()
    }

    private fun createLoginRestoreTask(): StartupTask<*>? {
        return CachedLoginTask()
    }

    internal class SdkCompatTask : IKStartupTask<Unit>() {

        /**
         * Runs as the permission-stage task, and below API level 29 (Q) it releases AtomDelegate.
         */
        override fun create(applicationContext: Context) {
            applyAndroidCompat(applicationContext)
        }

        private fun applyAndroidCompat(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                AtomDelegate.release()
            }
        }

    }

    internal class CachedLoginTask : IKStartupTask<Unit>() {

        override fun create(applicationContext: Context) {
            restoreLogin(applicationContext)
        }

        private fun restoreLogin(applicationContext: Context) {
            // When no user is logged in, nothing is written, so earlier stored values stay as they
            // are.
            if (LoginManager2.isLoggedIn) {
                saveLoginInfo(LoginManager2.loginInfo)
            }
        }

    }


    internal class LoginTask(private val loginInfo: LoginInfo) : IKStartupTask<Unit>() {

        override fun create(applicationContext: Context) {
            applyLogin(applicationContext)
        }

        /**
         * The tracker uid is updated before the session is saved.
         */
        private fun applyLogin(applicationContext: Context) {
            trackerConfig?.setUid(loginInfo.uid)
            saveLoginInfo(loginInfo)
        }

        override fun isAsync(): Boolean = true

    }

    internal class LogoutTask : IKStartupTask<Unit>() {

        override fun create(applicationContext: Context) {
            clearLogin(applicationContext)
        }

        override fun isAsync(): Boolean = true

        /**
         * Clears the session through saveLoginInfo(null). The tracker's uid is not changed here.
         */
        private fun clearLogin(applicationContext: Context) {
            saveLoginInfo(null)
        }

    }

}
