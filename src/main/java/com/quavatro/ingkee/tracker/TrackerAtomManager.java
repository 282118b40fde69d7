/*
 * Builds the ordered map of device, user and network attributes attached to tracker events, held
 * in one eagerly created instance. init must run first to fill aid, ua, uid and osversion from
 * system settings, Build fields and the Trackers configuration; until then getAtomMap puts empty
 * strings for them. Each getAtomMap call reads the current config identifiers, classifies the
 * connection through getNetType and getNetworkName, hashes the Wi-Fi SSID, strips colons from the
 * BSSID and stamps a sequence number. Failures in system lookups are mostly caught and reported as
 * empty or default values.
 */
package com.quavatro.ingkee.tracker;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.quavatro.ingkee.tracker.model.TrackerMd5Utils;

import app.eldalix.EldaLix;
import app.trace.TraceLogger;

import java.util.LinkedHashMap;

public class TrackerAtomManager {
    private static final TrackerAtomManager sInstance = new TrackerAtomManager();
    private String aid = "";
    private String ua = "";
    private String uid = "";
    private String osversion = "";
    /**
     * Stamped into each map as "seq" and incremented inside the synchronized getAtomMap, so
     * concurrent calls get distinct values; it starts at 0 and is never reset.
     */
    private volatile int seq = 0;

    private TrackerAtomManager() {
    }

    public static TrackerAtomManager getInstance() {
        return sInstance;
    }

    /**
     * Returns NONE with no active network, WIFI for Wi-Fi, Bluetooth, dummy, Ethernet or WiMAX,
     * and otherwise a mobile code chosen from the APN, the default proxy host and the subtype
     * name. Any Throwable is printed, and the code set so far is returned.
     */
    private int getNetType() {
        int result = TrackerConstants.NONE;
        try {
            NetworkInfo activeNetInfo = ((ConnectivityManager) Utils.getApp().getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            // The double negation reads as: an active network exists and its type is one of the
            // five listed types.
            if (!(activeNetInfo == null || (activeNetInfo.getType() != ConnectivityManager.TYPE_WIFI && activeNetInfo.getType() != ConnectivityManager.TYPE_BLUETOOTH && activeNetInfo.getType() != ConnectivityManager.TYPE_DUMMY && activeNetInfo.getType() != ConnectivityManager.TYPE_ETHERNET && activeNetInfo.getType() != ConnectivityManager.TYPE_WIMAX))) {
                result = TrackerConstants.WIFI;
            }
            // A network of another type whose extra info (APN) is null stays NONE, because only
            // TYPE_3G is revised by the subtype check below.
            if (result != TrackerConstants.WIFI && activeNetInfo != null) {
                String apn = activeNetInfo.getExtraInfo();
                String proxy = Proxy.getDefaultHost();
                if (apn != null) {
                    // The proxy test runs before the APN names, so a default proxy containing this
                    // address gives CMWAP even on an APN like "cmnet".
                    if (!TextUtils.isEmpty(proxy) && proxy.trim().contains("10.0.0.172")) {
                        result = TrackerConstants.CMWAP;
                    } else if ("cmnet".equalsIgnoreCase(apn) || "3gnet".equalsIgnoreCase(apn) || "uninet".equalsIgnoreCase(apn) || "#777".equalsIgnoreCase(apn) || "ctnet".equalsIgnoreCase(apn) || "internet".equalsIgnoreCase(apn) || "wap.tim.it".equalsIgnoreCase(apn)) {
                        result = TrackerConstants.TYPE_3G;
                    } else if ("ctwap".equalsIgnoreCase(apn)) {
                        result = TrackerConstants.CTWAP;
                    } else if ("cmwap".equalsIgnoreCase(apn) || "3gwap".equalsIgnoreCase(apn) || "uniwap".equalsIgnoreCase(apn) || apn.toLowerCase().contains("wap")) {
                        result = TrackerConstants.CMWAP;
                    } else {
                        result = TrackerConstants.TYPE_3G;
                    }
                }
                String type = activeNetInfo.getSubtypeName();
                // Examples: subtype "CDMA - EvDo rev. A" contains both cdma and evdo and stays 3G;
                // "CDMA - 1xRTT" becomes 2G; "EDGE" becomes 2G; "UMTS" stays 3G.
                if (result == TrackerConstants.TYPE_3G) {
                    if (type == null || !type.toLowerCase().contains("cdma")) {
                        if (type != null && (type.toLowerCase().contains("gprs") || type.toLowerCase().contains("edge"))) {
                            result = TrackerConstants.TYPE_2G;
                        }
                    } else if (!type.toLowerCase().contains("evdo")) {
                        result = TrackerConstants.TYPE_2G;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    /**
     * Turns a net type code into the conn label; NONE and UNKNOWN give an empty string, and WIRED
     * is not among the codes getNetType produces.
     */
    private String getNetworkName(int netType) {
        switch (netType) {
            case TrackerConstants.CMWAP:
                return "Cmwap";
            case TrackerConstants.CTWAP:
                return "ctwap";
            case TrackerConstants.TYPE_2G:
                return "GPRS";
            case TrackerConstants.TYPE_3G:
                // Makes a second connectivity and telephony query; "4G" is returned only for an
                // active MOBILE network with no default proxy, READ_PHONE_STATE granted and a
                // telephony type outside the listed 2G and 3G types.
                if ("4G".equalsIgnoreCase(getNetWorkType())) {
                    return "4G";
                }
                return "3G";
            case TrackerConstants.WIFI:
            case TrackerConstants.WIRED:
                return "wifi";
            default:
                return "";
        }
    }

    /**
     * Each call queries WifiManager afresh through getWifiState, so one getAtomMap call queries it
     * twice.
     */
    private String getWifiMtid() {
        TraceLogger.trace("acnksd3_1693364403079");
        String wifiMtid = "";
        String[] wifiState = getWifiState();
        if (wifiState.length >= 2) {
            wifiMtid = wifiState[0];
        }
        TraceLogger.trace("acnksd3_1693364403079");
        return wifiMtid;
    }

    /**
     * Returns the colon-stripped BSSID from a fresh getWifiState call, or an empty string when
     * unavailable.
     */
    private String getWifiMtxid() {
        String wifiMtxid = "";
        String[] wifiState = getWifiState();
        if (wifiState.length >= 2) {
            wifiMtxid = wifiState[1];
        }
        TraceLogger.tag("uerzab1_1693364403079");
        return wifiMtxid;
    }

    // Returns {MD5 of the SSID, BSSID without colons}; empty strings where not available.
    private String[] getWifiState() {
        String mtid;
        String bssid;
        try {
            WifiInfo connectionInfo = ((WifiManager) Utils.getApp().getApplicationContext().getSystemService("wifi")).getConnectionInfo();
            if (connectionInfo == null) {
                return new String[]{"", ""};
            }
            String ssid = connectionInfo.getSSID();
            bssid = connectionInfo.getBSSID();
            if (!TextUtils.isEmpty(ssid)) {
                // The MD5 covers the SSID string exactly as WifiInfo returns it, encoded with the
                // platform default charset.
                mtid = TrackerMd5Utils.encode(ssid.getBytes());
            } else {
                mtid = "";
            }
        } catch (Throwable t) {
            return new String[]{"", ""};
        }
        String mtxid = "";
        try {
            // A BSSID without colons yields an empty mtxid rather than being kept;
            // "02:00:00:00:00:00" becomes "020000000000".
            if (!TextUtils.isEmpty(bssid) && bssid.contains(":")) {
                mtxid = bssid.replaceAll(":", "");
            }
        } catch (Throwable t) {
            return new String[]{mtid, ""};
        }
        return new String[]{mtid, mtxid};
    }

    /**
     * Maps TelephonyManager.getNetworkType to "2G", "3G" or "4G"; without READ_PHONE_STATE or on
     * an exception it returns "UNKNOWN", and a missing TelephonyManager gives "TM==null".
     */
    private String mobileNetworkType() {
        TelephonyManager telephony = (TelephonyManager) Utils.getApp().getApplicationContext().getSystemService("phone");
        if (telephony == null) {
            return "TM==null";
        }
        if (androidx.core.content.ContextCompat.checkSelfPermission(Utils.getApp(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            try {
                switch (telephony.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        return "UNKNOWN";
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";
                    // Every type not listed above, including LTE and any newer codes, falls
                    // through to "4G".
                    default:
                        return "4G";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "UNKNOWN";
            }
        } else {
            return "UNKNOWN";
        }
    }

    /**
     * The LinkedHashMap keeps insertion order, so keys come out as cv, uid, evid, smid, oaid,
     * ndid, aid, ua, conn, osversion, mtid, mtxid, seq, and evid is always empty. Synchronization
     * makes reading and incrementing seq one step per call.
     */
    public synchronized LinkedHashMap<String, String> getAtomMap() {
        LinkedHashMap<String, String> atomMap;
        atomMap = new LinkedHashMap<>();
        // Config is read on every call, so these identifiers follow the current Trackers config,
        // whereas getUid returns the uid captured at init.
        TrackerConfig config = Trackers.getInstance().getTrackerConfig();
        if (config != null) {
            atomMap.put("cv", config.getCv());
            atomMap.put("uid", config.getUid());
            atomMap.put("evid", "");
            atomMap.put("smid", config.getSmid());
            atomMap.put("oaid", config.getOaid());
            atomMap.put("ndid", config.getNdid());
        } else {
            atomMap.put("cv", "");
            atomMap.put("uid", "");
            atomMap.put("evid", "");
            atomMap.put("smid", "");
            atomMap.put("oaid", "");
            atomMap.put("ndid", "");
        }
        atomMap.put("aid", this.aid);
        atomMap.put("ua", this.ua);
        atomMap.put("conn", getNetWorkName());
        atomMap.put("osversion", this.osversion);
        atomMap.put("mtid", getWifiMtid());
        atomMap.put("mtxid", getWifiMtxid());
        // The map carries the value before the increment, so the first map has seq "0", the next
        // "1".
        atomMap.put("seq", String.valueOf(this.seq));
        this.seq++;
        return atomMap;
    }

    public String getNetWorkName() {
        return getNetworkName(getNetType());
    }

    /**
     * Returns "WIFI", "WAP" for mobile with a default proxy host, the mobileNetworkType label for
     * other mobile networks, "UNKNOWN" when disconnected, and null for other types such as
     * Ethernet; getNetworkName compares it with equalsIgnoreCase on a literal, which tolerates
     * null.
     */
    public String getNetWorkType() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getApplicationContext().getSystemService("connectivity");
        if (cm == null) {
            return "ConnectivityManager not found";
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "UNKNOWN";
        }
        String networkName = networkInfo.getTypeName();
        if (networkName.equalsIgnoreCase("WIFI")) {
            return "WIFI";
        }
        if (networkName.equalsIgnoreCase("MOBILE")) {
            return TextUtils.isEmpty(Proxy.getDefaultHost()) ? mobileNetworkType() : "WAP";
        }
        return null;
    }

    public String getUid() {
        return this.uid;
    }

    /**
     * Calling it again refreshes the cached fields. Example: manufacturer "ABC" and model "X 1
     * Pro" give ua "ABCX1Pro", and API level 30 gives osversion "android_30".
     */
    public void init() {
        TraceLogger.mark("nklkba0_1693364403079");
        EldaLix.info("TrackerAtomManager init");
        this.aid = Settings.Secure.getString(Utils.getApp().getContentResolver(), "android_id");
        TrackerConfig config = Trackers.getInstance().getTrackerConfig();
        if (config != null) {
            this.uid = config.getUid();
        } else {
            this.uid = "";
        }
        this.ua = Build.MANUFACTURER + Build.MODEL;
        this.ua = this.ua.replace(" ", "");
        this.osversion = "android_" + Build.VERSION.SDK_INT;
        TraceLogger.mark("nklkba0_1693364403079");
    }
}
