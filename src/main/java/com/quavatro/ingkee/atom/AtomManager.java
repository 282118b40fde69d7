/*
 * Gathers device, network and app identifiers into one AtomModel held by a process-wide singleton,
 * and fetches two more ids, smid and oaid, through the cn.shuzilm.core Main class. Callers first
 * run init or initWithoutSzlm, which keeps the application context, opens the "atom_sp"
 * preferences, fills build info and restores stored app metadata; initSmidAndOaid must follow on
 * the main thread. Settings flow one way: an AtomConfigBuilder collects values and its apply()
 * hands them to applyConfigValues on the singleton, which copies each non-null value into the
 * model. smid and oaid come from preferences if cached, otherwise from Timer tasks that retry
 * every ten seconds until a value is stored. Registered AtomListeners hear when uid, smid or oaid
 * arrive.
 */
package com.quavatro.ingkee.atom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import androidx.core.content.ContextCompat;
import atom.meta.AtomMeta;
import app.net.util2.DeviceEnvUtils;
import app.net.util2.Md5Utils;
import app.net.util2.NetworkUtils2;
import app.net.util2.ResourceStrings;
import app.net.util2.StringHasher;
import app.eldalix.EldaLix;
import app.trace.TraceLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 环境管理
 * 用于获取各种环境变量信息
 */
public class AtomManager {

    public static final String TAG = "AtomManager";

    /**
     * The single shared manager; AtomConfigBuilder.apply() and the timer callbacks always go
     * through this instance, so state set here is global to the process.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static final AtomManager instance = new AtomManager();
    public final AtomModel model = new AtomModel();
    /**
     * A copy-on-write list, so the timer and SDK callbacks can iterate a snapshot while
     * addListener appends without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<AtomListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Read by getImsi and getImei; when false they return "" without touching TelephonyManager.
     */
    public boolean imsiEnabled = true;
    public boolean imeiEnabled = true;
    /**
     * Stays null until initWithoutSzlm succeeds; init, refreshNetworkState, fillDeviceIds and
     * initSmidAndOaid all treat null as "not initialized".
     */
    public Context context = null;
    public SharedPreferences prefs = null;
    /**
     * Set at the start of initSmidAndOaid, so the SDK setup, receiver registration and timers run
     * at most once, even if a later step throws.
     */
    public boolean initialized;

    /**
     * Static accessors such as this one let the anonymous TimerTask and Listener classes and the
     * builder reach the singleton's members.
     */
    public static SharedPreferences getPrefs(AtomManager manager) {
        TraceLogger.record("litazb1_1693364399982");
        return manager.prefs;
    }

    /**
     * A valid smid is non-null, not blank and not made only of '0' characters; see
     * isNonZeroString.
     */
    public static boolean isValidSmid(AtomManager manager, String smid) {
        return manager.isNonZeroString(smid);
    }

    public static CopyOnWriteArrayList<AtomListener> getListeners(AtomManager manager) {
        return manager.listeners;
    }

    public static void applyConfig(AtomManager manager, AtomConfigBuilder config) {
        manager.applyConfigValues(config);
    }

    public static AtomManager getInstance() {
        return instance;
    }

    /**
     * Requires a context; updates the connection name and the wifi pair, and leaves mtid and mtxid
     * unchanged if no pair comes back.
     */
    public void refreshNetworkState() {
        if (context == null) {
            EldaLix.warnWithTag(TAG, "ikatom has not been initialized! can't refreshNetworkState");
            return;
        }
        model.conn = NetworkUtils2.getNetworkName(context);

        // getWifiSsidAndBssid always returns two elements, so the length check only guards against
        // a null or short array.
        String[] mtidPair = getWifiSsidAndBssid();
        if (mtidPair != null && mtidPair.length >= 2) {
            model.mtid = mtidPair[0];
            model.mtxid = mtidPair[1];
        }
    }

    /**
     * Null listeners are ignored. A newly added listener gets the current smid and oaid at once if
     * the model already holds them, so a late registration misses neither; the uid is not
     * replayed.
     */
    public void addListener(AtomListener listener) {
        if (listener == null)
            return;

        listeners.add(listener);

        if (!TextUtils.isEmpty(model.getSmid()))
            listener.onSmid(model.getSmid());

        if (!TextUtils.isEmpty(model.getOaid()))
            listener.onOaid(model.getOaid());
    }

    /**
     * Copies each non-null builder value into the model and leaves the model field untouched when
     * the value is null, so a builder only overwrites what was set on it. Several values land in
     * model fields with different names, for example getBootId into model.cpu and getSessionId
     * into model.vv.
     */
    public final void applyConfigValues(AtomConfigBuilder config) {
        if (config == null) return;

        if (config.getLocaleCode() != null) {
            model.locale = config.getLocaleCode();

            EldaLix.infoWithTag(TAG, "set lc: " + model.locale);
        }

        if (config.getClientVersion() != null) {
            model.clientVersion = config.getClientVersion();

            EldaLix.infoWithTag(TAG, "set cv: " + model.clientVersion);
        }

        if (config.getClientChannel() != null) {
            model.channelCode = config.getClientChannel();

            EldaLix.infoWithTag(TAG, "set cc: " + model.channelCode);
        }

        // Only a pair of exactly two ids is taken; index 0 is the uid and index 1 the sid.
        String[] ids = config.getUserIds();
        if (ids != null && ids.length == 2) {
            // Locks the model so the read of the old uid, the swap and the listener notification
            // happen as one step against other config applies.
            synchronized (model) {
                String previous = model.sessionIds[0];
                String current = ids[0];

                // Stores the builder's own array, not a copy, so later changes to that array show
                // up in the model.
                model.sessionIds = ids;
                // A uid counts as changed when it differs from the stored one, including a change
                // to or from null. Example: "a" to "b" fires onUid("b"); null to "x" fires
                // onUid("x"); "a" to null fires onUid(null); "a" to "a" fires nothing.
                boolean changed = (previous != null && !previous.equals(current))
                        || (previous == null && current != null);
                if (changed) {
                    for (AtomListener l : listeners) {
                        if (l != null) l.onUid(ids[0]);
                    }
                }

                EldaLix.debugWithTag(TAG, "set uid: " + model.sessionIds[0]);
                EldaLix.debugWithTag(TAG, "set sid: " + model.sessionIds[1]);
            }
        }

        if (config.getDeviceBrand() != null) {
            model.deviceId = config.getDeviceBrand();
        }

        if (config.getSessionId() != null) {
            model.vv = config.getSessionId();
        }

        if (config.getSmid() != null) {
            model.smid = config.getSmid();

            EldaLix.infoWithTag(TAG, "set smid: " + model.smid);
        }

        if (config.getOaidTag() != null) {
            model.logid = config.getOaidTag();
        }

        if (config.getBootId() != null) {
            model.cpu = config.getBootId();
        }

        if (config.getModelCode() != null) {
            model.ram = config.getModelCode();
        }

        if (config.getSdkVersion() != null) {
            model.ndid = config.getSdkVersion();
        }

        if (config.getNetType() != null) {
            model.sourceInfo = config.getNetType();
        }

        if (config.getCarrierCode() != null) {
            model.proto = config.getCarrierCode();
        }

        if (config.getOaid() != null) {
            model.oaid = config.getOaid();

            EldaLix.infoWithTag(TAG, "set oaid: " + model.oaid);
        }

        String atid = config.getRegionCode();
        if (atid != null) {
            model.atid = atid;
        }

        String ongd = config.getCountryCode();
        if (ongd != null) {
            model.ongd = ongd;
        }

        String lcaCoun = config.getChannel();
        if (lcaCoun != null) {
            model.lcaCoun = lcaCoun;
        }

        String lcaLang = config.getSerialKey();
        if (lcaLang != null) {
            model.lcaLang = lcaLang;
        }

        String reserved = config.getIkToken();
        if (reserved != null) {
            model.reserved = reserved;

            EldaLix.infoWithTag(TAG, "set ik_token");
        }

        // Extra params are merged: keys already in model.extras are overwritten, others are kept,
        // and nothing is ever removed here.
        Map<String, String> exParams = config.getExtraParams();
        if (exParams != null && !exParams.isEmpty()) {
            model.extras.putAll(exParams);

            EldaLix.infoWithTag(TAG, "put exParams: " + exParams.toString());
        }
    }

    /**
     * Needs a set context; called from initSmidAndOaid after the context check.
     */
    public final String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public AtomConfigBuilder newConfig() {
        return new AtomConfigBuilder();
    }

    public AtomModel getModel() {
        return model;
    }

    public Context getContext() {
        TraceLogger.mark("mzwkga0_1693364399982");
        TraceLogger.note("rqtudc2_1693364399982");
        return context;
    }

    public final String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Returns "" on API 29 (Q) and above, without READ_PHONE_STATE, when no TelephonyManager is
     * found, when the call throws, or when it returns null; the caller always gets a non-null
     * string.
     */
    public final String getIccid() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return "";

        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is held; any
        // other result means denied.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE")
                != 0) {
            EldaLix.errorWithTag(TAG, "can not get icc, no read phone state permission");
            return "";
        }

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) return "";
        String iccid = "";
        try {
            iccid = manager.getSimSerialNumber();
        } catch (Exception e) {
            EldaLix.errorWithTag(TAG, "get ICC Error");
        }
        return (iccid == null) ? "" : iccid;
    }

    /**
     * Same fallbacks as getIccid, plus an early "" when imeiEnabled is false.
     */
    public final String getImei() {
        if (!imeiEnabled)
            return "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }

        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE")
                != 0) {
            EldaLix.errorWithTag(TAG, "can not get imei, no read phone state permission");
            return "";
        }

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) return "";
        String imei = "";
        try {
            EldaLix.debugWithTag(TAG, "query imei ...");
            imei = manager.getDeviceId();
        } catch (Exception e) {
            EldaLix.errorWithTag(TAG, "get IMEI Error");
        }
        return (imei == null) ? "" : imei;
    }

    /**
     * Same fallbacks as getImei, gated by imsiEnabled instead.
     */
    public final String getImsi() {
        if (!imsiEnabled)
            return "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }

        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE")
                != 0) {
            EldaLix.errorWithTag(TAG, "can not get imsi, no read phone state permission");
            return "";
        }

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) return "";
        String imsi = "";
        try {
            EldaLix.debugWithTag(TAG, "query imsi ...");
            imsi = manager.getSubscriberId();
        } catch (Exception e) {
            EldaLix.errorWithTag(TAG, "get IMSI Error");
        }
        return (imsi == null) ? "" : imsi;
    }

    /**
     * For example, SDK_INT 30 gives "android_30".
     */
    public final String getSystemVersion() {
        int version = Build.VERSION.SDK_INT;
        return "android_" + Integer.toString(version);
    }

    /**
     * Joins manufacturer and model and drops spaces; for example "Acme" and "Phone X 2" give
     * "AcmePhoneX2".
     */
    public final String getUserAgent() {
        String ua = "";
        try {
            ua = (Build.MANUFACTURER + Build.MODEL).replace(" ", "");
        } catch (Exception e) {
            EldaLix.errorWithTag(TAG, "getUa Error");
        }
        return ua;
    }

    /**
     * Always returns a two-element array [ssid, bssid]; each element is "" when unavailable. The
     * SSID is passed through Md5Utils.md5Hex over its default-charset bytes, and the BSSID has its
     * colons removed.
     */
    public final String[] getWifiSsidAndBssid() {
        String ssid = "", bssid = "";
        if (context == null) return new String[]{ssid, bssid};

        try {
            // When this check returns true or throws, no wifi info is read and both values stay
            // empty.
            if (DeviceEnvUtils.isVivoAppTrusted(context))
                return new String[]{ssid, bssid};
        } catch (Exception e) {
            e.printStackTrace();

            return new String[]{ssid, bssid};
        }

        try {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo == null)
                return new String[]{ssid, bssid};

            // On Android, getSSID usually wraps the name in double quotes, and those quotes are
            // part of the bytes hashed below.
            ssid = wifiInfo.getSSID();
            bssid = wifiInfo.getBSSID();

            if (!TextUtils.isEmpty(ssid))
                ssid = Md5Utils.md5Hex(ssid.getBytes());
            else
                ssid = "";

            // A BSSID without ':' is dropped; for example "aa:bb:cc:dd:ee:ff" becomes
            // "aabbccddeeff".
            if (!TextUtils.isEmpty(bssid) && bssid.contains(":"))
                bssid = bssid.replaceAll(":", "");
            else
                bssid = "";
        } catch (Throwable tr) {
            tr.printStackTrace();

            return new String[]{"", ""};
        }
        return new String[]{ssid, bssid};
    }

    public void init(Context context) {
        init(context, "");
    }

    /**
     * A second call returns at once. If initWithoutSzlm fails because context is null,
     * this.context stays null and initSmidAndOaid then throws IllegalStateException.
     */
    public void init(Context context, String channel) {
        if (this.context != null) {
            EldaLix.warnWithTag(TAG, "you had been initialized ikatom before.");
            return;
        }

        initWithoutSzlm(context);

        // Runs after initWithoutSzlm has restored stored metadata, so a non-empty channel here
        // wins over the stored channel code.
        if (!TextUtils.isEmpty(channel))
            model.channelCode = channel;

        initSmidAndOaid();
    }

    /**
     * Sets up everything except the shuzilm part; callers who use this alone must call
     * initSmidAndOaid later to get smid, oaid and device ids.
     */
    public void initWithoutSzlm(Context context) {
        if (this.context != null) {
            EldaLix.warnWithTag(TAG, "you had been initialized ikatom before.");
            return;
        }

        if (context == null) {
            EldaLix.errorWithTag(TAG, "can not get application context or base context!");
            return;
        }
        EldaLix.infoWithTag(TAG, "initAtomWithoutSzlm");

        // The instance field is static, so an Activity or Service is swapped for its application
        // context to avoid keeping it alive; other context types are stored as given.
        if (context instanceof Activity || context instanceof Service) {
            Context appCtx = context.getApplicationContext();

            if (appCtx != null)
                context = appCtx;
        }
        this.context = context;
        prefs = context.getSharedPreferences("atom_sp", Context.MODE_PRIVATE);

        model.userAgent = getUserAgent();
        model.osVersion = getSystemVersion();
        model.devName = getManufacturer();

        // Seeds region and country codes by hashing the string "0" through the builder; a code is
        // set only if the hash result is non-empty.
        newConfig()
                .setRegionCodeFromInt(0)
                .setCountryCodeFromInt(0)
                .apply();

        // Runs last, so non-empty stored values replace the model's defaults; values applied later
        // by callers override these in turn.
        restoreFromStore(context);
    }

    /**
     * Copies the token, app id, client version, channel code and locale from AtomMeta into the
     * model, skipping each value that is empty.
     */
    public final void restoreFromStore(Context context) {
        AtomMeta metaStore = AtomMeta.getInstance(context);

        if (!TextUtils.isEmpty(metaStore.appToken))
            model.reserved = metaStore.appToken;
        if (!TextUtils.isEmpty(metaStore.appId))
            model.appId = metaStore.appId;
        if (!TextUtils.isEmpty(metaStore.cv))
            model.clientVersion = metaStore.cv;
        if (!TextUtils.isEmpty(metaStore.cc))
            model.channelCode = metaStore.cc;
        if (!TextUtils.isEmpty(metaStore.lc))
            model.locale = metaStore.lc;
    }

    /**
     * Listens for CONNECTIVITY_CHANGE at the highest priority; each call registers a new receiver,
     * and the initialized flag keeps initSmidAndOaid from calling it twice.
     */
    public final void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        filter.setPriority(Integer.MAX_VALUE);

        AtomNetworkChangeReceiver receiver = new AtomNetworkChangeReceiver();
        context.registerReceiver(receiver, filter);
    }

    /**
     * Preconditions: the context must be set and the caller must be on the main thread, otherwise
     * IllegalStateException. It fills local ids, registers the network receiver, starts the SDK,
     * then either serves cached smid and oaid or starts polling for them.
     */
    public void initSmidAndOaid() {
        final Context ctx = this.context;
        if (ctx == null)
            throw new IllegalStateException("ikatom need initialize first!");

        if (Looper.getMainLooper() != Looper.myLooper())
            throw new IllegalStateException("Smid SDK must init in main thread!!");

        // The flag is set before any work, so a repeat call returns quietly even if the first one
        // threw part way.
        if (initialized)
            return;
        initialized = true;

        EldaLix.infoWithTag(TAG, "initSmidAndOaid");

        model.eaid = getAndroidId();
        fillDeviceIds();
        refreshNetworkState();
        registerNetworkReceiver();

        // Cached values from earlier runs; if present they skip the SDK queries entirely.
        final String smid = prefs.getString("smid", "");
        final String oaid = prefs.getString("oaid", "");

        final String secret = "SHUZILM_PUBLIC_KEY_PLACEHOLDER";

        Main.init(ctx, secret);

        // An optional string resource "ik_szlm_proxy" replaces the SDK's "url" setting; a result
        // of 0 is logged as success, any other value is logged as the raw code.
        String proxy = ResourceStrings.getStringResource(ctx, "ik_szlm_proxy");
        if (!TextUtils.isEmpty(proxy)) {
            int result = Main.setConfig("url", proxy);

            EldaLix.infoWithTag(TAG, String.format("shuzilm use proxy: %s, result=%s",
                    proxy, (result == 0) ? "success" : result));
        }

        Main.setConfig("pkglist", "1");

        // A null channel code becomes "" so the query below never gets null.
        String channel = model.channelCode;
        if (channel == null)
            channel = "";

        final String channelId = channel;
        // smid uses the stricter zero check, so a cached "000" is treated as missing, while oaid
        // only needs to be non-empty.
        boolean smidEmpty = !isNonZeroString(smid);
        boolean oaidEmpty = TextUtils.isEmpty(oaid);

        // The task runs at once and then every 10 000 ms on the Timer's own background thread
        // until a smid is stored, each tick issuing a new query without waiting for earlier
        // callbacks.
        if (smidEmpty) {
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {

                public int count = 0;

                @Override
                public void run() {
                    TraceLogger.mark("cyctda0_1693364399961");
                    // Trace of the counter: ticks 1 and 2 reach count 1 and 2 and query regardless
                    // of network; from tick 3 (count 3) the query is skipped while offline, behind
                    // an HTTP or HTTPS proxy, or on a VPN. Math.max resets count to zero if the
                    // increment ever wraps negative.
                    count = Math.max(count, 0);
                    if (TextUtils.isEmpty(getPrefs(AtomManager.this).getString("smid", ""))) {

                        // after the first attempts, skip querying while offline or behind a proxy/VPN
                        if (++count > 2) {
                            if (!NetworkUtils2.isNetworkConnected(ctx)) {
                                EldaLix.warnWithTag(TAG, "检测到没有连接网络, 本次暂不尝试获取smid");
                                TraceLogger.mark("cyctda0_1693364399961");

                                return;
                            } else {
                                boolean httpProxy = NetworkUtils2.isHttpProxySet();
                                boolean httpsProxy = NetworkUtils2.isHttpsProxySet();

                                if (httpProxy || httpsProxy) {
                                    EldaLix.warnWithTag(TAG, "检测到有系统代理, 本次暂不尝试获取smid");
                                    TraceLogger.mark("cyctda0_1693364399961");

                                    return;
                                }

                                // The VPN check only runs on API 21 and above; older devices skip
                                // it.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    boolean vpnConnected = NetworkUtils2.isVpnConnected(ctx);

                                    if (vpnConnected) {
                                        EldaLix.warnWithTag(TAG, "检测到正在使用VPN, 本次暂不尝试获取smid");
                                        TraceLogger.mark("cyctda0_1693364399961");

                                        return;
                                    }
                                }
                            }
                        }

                        EldaLix.infoWithTag(TAG, "try to query smid from szlm sdk ...");
                        Main.getQueryID(ctx, channelId, "", 1,
                                new cn.shuzilm.core.Listener() {
                                    @Override
                                    public void handler(final String queryId) {
                                        TraceLogger.record("wlxpwb1_1693364399959");
                                        TraceLogger.record("hwdoab1_1693364399959");
                                        // An invalid id such as "0000" is only logged; nothing is
                                        // stored, so the next tick queries again.
                                        if (isValidSmid(AtomManager.this, queryId)) {
                                            EldaLix.infoWithTag(TAG, "got smid from szlm sdk: " + queryId);
                                            // Persisting to prefs is what ends the polling,
                                            // because the next tick finds the key set and cancels
                                            // the timer.
                                            getPrefs(AtomManager.this).edit().putString("smid", queryId).apply();
                                            getInstance().newConfig().setSmid(queryId).apply();

                                            if (getListeners(AtomManager.this) != null) {
                                                for (AtomListener l : getListeners(AtomManager.this)) {
                                                    if (l != null) l.onSmid(queryId);
                                                }
                                            }
                                        } else {
                                            EldaLix.infoWithTag(TAG, "got smid from szlm sdk failed!! " + queryId);
                                        }
                                    }
                                });
                    } else {
                        // Stops further ticks once a smid is in preferences, whether this task or
                        // something else stored it.
                        timer.cancel();
                    }
                    TraceLogger.mark("cyctda0_1693364399961");
                }
            };
            timer.schedule(task, 0, 10 * 1000);
        } else {
            EldaLix.infoWithTag(TAG, "got smid from cache: " + smid);
            // The cached path applies the smid and notifies listeners on the calling main thread,
            // with no network query.
            getInstance().newConfig().setSmid(smid).apply();
            if (listeners != null) {
                for (AtomListener l : listeners) {
                    if (l != null) l.onSmid(smid);
                }
            }
        }

        if (oaidEmpty) {
            // Same polling as for smid, every 10 s on a Timer thread, but with no counter and no
            // offline, proxy or VPN checks.
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(getPrefs(AtomManager.this).getString("oaid", ""))) {
                        Main.getOpenAnmsID(ctx,
                                new cn.shuzilm.core.Listener() {
                                    @Override
                                    public void handler(final String id) {
                                        TraceLogger.log("phcrjd3_1693364399976");
                                        // Any non-empty id is accepted; an empty one is dropped
                                        // and the next tick asks again.
                                        if (!TextUtils.isEmpty(id)) {
                                            EldaLix.infoWithTag(TAG, "got oaid from szlm sdk: " + id);
                                            getPrefs(AtomManager.this).edit().putString("oaid", id).apply();
                                            getInstance().newConfig().setOaid(id).apply();
                                            if (getListeners(AtomManager.this) != null) {
                                                for (AtomListener l : getListeners(AtomManager.this)) {
                                                    if (l != null) l.onOaid(id);
                                                }
                                            }
                                        }
                                        TraceLogger.log("phcrjd3_1693364399976");
                                    }
                                });
                    } else {
                        timer.cancel();
                    }
                    TraceLogger.record("jfqnwb1_1693364399980");
                    TraceLogger.log("otfvwd3_1693364399980");
                }
            };
            timer.schedule(task, 0, 10 * 1000);
        } else {
            EldaLix.infoWithTag(TAG, "got oaid from cache: " + oaid);
            getInstance().newConfig().setOaid(oaid).apply();
            if (listeners != null) {
                for (AtomListener l : listeners) {
                    if (l != null) l.onOaid(oaid);
                }
            }
        }
    }

    /**
     * True only for a string with at least one non-'0' character after trimming. Examples: null,
     * "", "  " and "000" give false; " 012 " and "abc" give true.
     */
    public final boolean isNonZeroString(String text) {
        if (text == null)
            return false;

        String trimmed = text.trim();
        int length = trimmed.length();
        if (length <= 0)
            return false;

        for (int i = 0; i < length; i++) {
            if (trimmed.charAt(i) != '0')
                return true;
        }

        return false;
    }

    /**
     * Fills imsi, imei and iccid only where the model field is empty, so values already present
     * are kept; a refused or unavailable id ends up as "".
     */
    public void fillDeviceIds() {
        TraceLogger.log("xpxkld3_1693364399982");
        TraceLogger.mark("rodzia0_1693364399982");
        if (context == null) {
            EldaLix.errorWithTag(TAG, "ikatom has not been initialized!");

            return;
        }

        model.imsi = TextUtils.isEmpty(model.imsi) ? getImsi() : model.imsi;
        model.imei = TextUtils.isEmpty(model.imei) ? getImei() : model.imei;
        model.iccid = TextUtils.isEmpty(model.iccid) ? getIccid() : model.iccid;
    }

    /**
     * onUid is fired by applyConfigValues when the uid changes; onSmid and onOaid fire when a
     * value arrives from cache or the SDK, and again on addListener.
     */
    public interface AtomListener {
        void onUid(final String uid);

        void onSmid(final String smid);

        void onOaid(final String oaid);
    }

    /**
     * Collects optional values where null means "leave the model as it is"; apply() always targets
     * the singleton returned by getInstance.
     */
    public static class AtomConfigBuilder {

        public final Map<String, String> extraParams = new HashMap<String, String>();
        public String deviceBrand;
        public String modelCode;
        public String bootId;
        public String netType;
        public String localeCode;
        public String countryCode;
        public String regionCode;
        public String channel;
        public String serialKey;
        public String smid;
        public String oaid;
        public String oaidTag;
        public String sdkVersion;
        public String clientVersion;
        public String clientChannel;
        public String sessionId;
        public String ikToken;
        public String[] userIds;

        public String carrierCode;

        /**
         * Stores the uppercased hash of the given code rather than the code itself; an empty hash
         * leaves the field unchanged.
         */
        public AtomConfigBuilder setCountryCode(String _countryCode) {
            String countryCodeHash = StringHasher.hash(_countryCode);
            if (!TextUtils.isEmpty(countryCodeHash))
                countryCode = countryCodeHash.toUpperCase();

            return this;
        }

        @Deprecated
        public AtomConfigBuilder setOaid(String oaid) {
            this.oaid = oaid;

            return this;
        }

        @Deprecated
        public AtomConfigBuilder setSmid(String smid) {
            this.smid = smid;

            return this;
        }

        /**
         * Always builds a two-element pair, which is the only shape applyConfigValues accepts.
         */
        public AtomConfigBuilder setUserIds(String uid, String sid) {
            this.userIds = new String[]{uid, sid};

            return this;
        }

        public void apply() {
            applyConfig(AtomManager.getInstance(), this);
        }

        public String getIkToken() {
            return ikToken;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getClientChannel() {
            return clientChannel;
        }

        public String getBootId() {
            return bootId;
        }

        public String getClientVersion() {
            return clientVersion;
        }

        public String getDeviceBrand() {
            return deviceBrand;
        }

        /**
         * Returns the live map, so entries added to it before apply() are merged into
         * model.extras.
         */
        public Map<String, String> getExtraParams() {
            return extraParams;
        }

        public String getLocaleCode() {
            return localeCode;
        }

        public String getChannel() {
            return channel;
        }

        public String getSerialKey() {
            TraceLogger.record("cgxidb1_1693364399981");
            TraceLogger.mark("uimfra0_1693364399981");
            return serialKey;
        }

        public String getOaidTag() {
            return oaidTag;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        public String getOaid() {
            return oaid;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCarrierCode() {
            String code = carrierCode;
            TraceLogger.mark("stjvaa0_1693364399981");
            TraceLogger.note("wlvenc2_1693364399981");
            return code;
        }

        public String getModelCode() {
            return modelCode;
        }

        public String getSmid() {
            return smid;
        }

        public String getNetType() {
            return netType;
        }

        public String[] getUserIds() {
            TraceLogger.log("kozqad3_1693364399981");
            return userIds;
        }

        public String getSessionId() {
            return sessionId;
        }

        public AtomConfigBuilder setDeviceBrand(String deviceBrand) {
            this.deviceBrand = deviceBrand;

            return this;
        }

        /**
         * Turns the int into its decimal string first; for example 0 becomes "0" before hashing.
         */
        public AtomConfigBuilder setRegionCodeFromInt(int ccb) {
            return setRegionCode(String.valueOf(ccb));
        }

        /**
         * Like setCountryCode, keeps only a non-empty hash, uppercased.
         */
        public AtomConfigBuilder setRegionCode(String _regionCode) {
            String regionCodeHash = StringHasher.hash(_regionCode);
            if (!TextUtils.isEmpty(regionCodeHash))
                regionCode = regionCodeHash.toUpperCase();

            return this;
        }

        @Deprecated
        public AtomConfigBuilder setLocaleCode(String lc) {
            localeCode = lc;

            return this;
        }

        public AtomConfigBuilder setCountryCodeFromInt(int ccb) {
            return setCountryCode(String.valueOf(ccb));
        }
    }
}
