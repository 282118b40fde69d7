/*
 * Classifies the current network connection and reports it as a label such as "wifi", "4G" or
 * "no_network". getNetworkName checks transports through ConnectivityManager, using
 * NetworkCapabilities on newer API levels and NetworkInfo on older ones. For a cellular connection
 * it maps the TelephonyManager network type to a generation. On API 30 and later, LTE can be
 * reported as "5G" through the override network type. A DisplayInfoListener, registered once per
 * process, writes that type into the shared volatile displayNetworkType. Most checks return false
 * or 0 when ACCESS_NETWORK_STATE or READ_PHONE_STATE is not granted.
 */
package app.net.util2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.eldalix.EldaLix;
import app.trace.TraceLogger;
import com.quavatro.ingkee.atom.AtomManager;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkUtils2 {
    /**
     * Ensures only one caller registers the listener. It is reset to false when registration
     * fails, so a later call can retry.
     */
    public static final AtomicBoolean listenerRegistered = new AtomicBoolean(false);
    /**
     * Last override network type delivered by DisplayInfoListener, and 0 until the first callback.
     * It is volatile because the callback and its readers may run on different threads.
     */
    public static volatile int displayNetworkType = 0;

    public static int getDisplayNetworkType() {
        return displayNetworkType;
    }

    public static int setDisplayNetworkType(int dnt) {
        displayNetworkType = dnt;
        return dnt;
    }

    /**
     * On API 30 and later, the first caller registers the listener. Every call, including that
     * first one, returns the cached value, so early results are usually 0 until a callback
     * arrives. Below API 30 nothing is registered.
     */
    public static int getOverrideNetworkType(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && listenerRegistered.compareAndSet(false, true)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager == null) {
                listenerRegistered.compareAndSet(true, false);
                return 0;
            }
            try {
                // Any Throwable from listen clears the flag and is printed, and the cached value
                // is still returned.
                telephonyManager.listen(new DisplayInfoListener(), PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
            } catch (Throwable tr) {
                listenerRegistered.compareAndSet(true, false);
                tr.printStackTrace();
            }
        }
        return getDisplayNetworkType();
    }

    public static boolean isProxySet(String hostProperty, String portProperty) {
        if (TextUtils.isEmpty(hostProperty) || TextUtils.isEmpty(portProperty)) {
            throw new IllegalArgumentException("参数不允许出现空值");
        }
        boolean isConnected = false;
        try {
            String proxyHost = System.getProperty(hostProperty);
            String strProxyPort = System.getProperty(portProperty);
            int proxyPort = Integer.parseInt(strProxyPort == null ? "-1" : strProxyPort);
            if (!TextUtils.isEmpty(proxyHost) && -1 != proxyPort) {
                isConnected = true;
            }
        } catch (Exception e) {
        }
        return isConnected;
    }

    public static boolean isHttpProxySet() {
        return isProxySet("http.proxyHost", "http.proxyPort");
    }

    public static boolean isHttpsProxySet() {
        return isProxySet("https.proxyHost", "https.proxyPort");
    }

    /**
     * Below API 30 only the ServiceState NR check is used. From API 30, override types LTE
     * Advanced Pro, NR NSA and NR NSA mmWave count as high speed, and the NR check is the
     * fallback.
     */
    public static boolean isHighSpeedMobile(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return is5gNrConnected(context);
        }
        int ont = getOverrideNetworkType(context);
        return ont == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO || ont == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA || ont == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE || is5gNrConnected(context);
    }

    /**
     * Unlisted types, including NETWORK_TYPE_UNKNOWN (0), give "mobile". LTE is reported as "5G"
     * only when a context is passed and isHighSpeedMobile agrees, so a null context always yields
     * "4G" for LTE.
     */
    public static String toNetworkGeneration(int networkType, Context contextOrNull) {
        TraceLogger.enter("obwyra0_1693364400010");
        TraceLogger.note("bpxoec2_1693364400010");
        switch (networkType) {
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
            case TelephonyManager.NETWORK_TYPE_LTE:
                return contextOrNull != null && isHighSpeedMobile(contextOrNull) ? "5G" : "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "mobile";
        }
    }

    /**
     * Returns 0 (NETWORK_TYPE_UNKNOWN) without READ_PHONE_STATE or a telephony service. Otherwise
     * it tries getNetworkType, then getDataNetworkType on API 24 and later, then the active
     * NetworkInfo subtype.
     */
    public static int getNetworkType(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            EldaLix.errorWithTag("AtomNetworkUtils", "no read phone state permission");
            return 0;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager == null) {
            return 0;
        }
        int networkType = telephonyManager.getNetworkType();
        if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkType = telephonyManager.getDataNetworkType();
        }
        if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
            if (cm == null) {
                return networkType;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                // The subtype is returned as is, even when the active network is not cellular.
                return info.getSubtype();
            }
        }
        return networkType;
    }

    /**
     * Only the active network is examined. Up to API 27 the NetworkInfo type decides; later, the
     * Bluetooth transport on the active network's capabilities decides.
     */
    public static boolean isBluetoothConnected(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED) {
            EldaLix.errorWithTag("AtomNetworkUtils", "no access network state permission");
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (cm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            int networkType = info.getType();
            return info.isConnected() && info.isAvailable() && networkType == ConnectivityManager.TYPE_BLUETOOTH;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
        return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
    }

    /**
     * On API 21 and 22, every network is scanned and true is returned as soon as one lacks
     * NET_CAPABILITY_NOT_VPN; below API 21 the result is always false. From API 23 only the active
     * network is examined.
     */
    public static boolean isVpnConnected(Context context) {
        int transportTypeVpn;
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED) {
            EldaLix.errorWithTag("AtomNetworkUtils", "isConnectingVpn: no access network state permission");
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (cm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = cm.getAllNetworks();
                for (Network network : networks) {
                    if (network != null) {
                        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                        // A network counts as VPN when its capabilities lack NOT_VPN; null
                        // capabilities count as not VPN.
                        transportTypeVpn = networkCapabilities != null && !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN) ? 1 : 0;
                        if (transportTypeVpn != 0) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities activeCapabilities = cm.getNetworkCapabilities(activeNetwork);
        if (activeCapabilities == null || activeCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) {
            transportTypeVpn = 0;
        } else {
            transportTypeVpn = 1;
        }
        return transportTypeVpn != 0;
    }

    /**
     * On the legacy path (API 27 and below) WiMAX also counts as Wi-Fi. On newer levels only
     * TRANSPORT_WIFI on the active network does.
     */
    public static boolean isWifiConnected(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED) {
            EldaLix.errorWithTag("AtomNetworkUtils", "no access network state permission");
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (cm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            int networkType = info.getType();
            return info.isConnected() && info.isAvailable() && (networkType == ConnectivityManager.TYPE_WIFI || networkType == ConnectivityManager.TYPE_WIMAX);
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
        return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Same structure as isWifiConnected: TYPE_MOBILE on the legacy path, TRANSPORT_CELLULAR on the
     * active network otherwise.
     */
    public static boolean isMobileConnected(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED) {
            EldaLix.errorWithTag("AtomNetworkUtils", "no access network state permission");
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (cm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            int networkType = info.getType();
            return info.isConnected() && info.isAvailable() && networkType == ConnectivityManager.TYPE_MOBILE;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
        return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /**
     * Works only on API 28 and later with both coarse location and phone state permissions
     * granted; otherwise it returns false. The result is true only when the NR accessor returns 3.
     * Any Throwable yields false.
     */
    public static boolean is5gNrConnected(Context context) {
        int nrStatus = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
                if (tm == null) {
                    return false;
                }
                ServiceState serviceState = tm.getServiceState();
                if (serviceState == null) {
                    return false;
                }
                // the NR state accessor is hidden, so it is looked up by name
                Method[] methods = serviceState.getClass().getDeclaredMethods();
                Method method = null;
                // getDeclaredMethods lists only methods declared on the runtime class itself, so
                // an accessor inherited from a superclass is not found. The first of the two names
                // found wins.
                for (Method m : methods) {
                    if (m.getName().equals("getNrStatus") || m.getName().equals("getNrState")) {
                        m.setAccessible(true);
                        method = m;
                        break;
                    }
                }
                if (method == null) {
                    return false;
                }
                try {
                    // If the invocation throws, nrStatus stays 0 and the method returns false.
                    nrStatus = (Integer) method.invoke(serviceState, new Object[0]);
                } catch (Throwable tr) {
                }
                return nrStatus == 3;
            }
            return false;
        } catch (Throwable tr2) {
            tr2.printStackTrace();
            return false;
        }
    }

    /**
     * Order matters: Wi-Fi is tested before cellular, so a device on both reports "wifi", and
     * Bluetooth and Ethernet come later. When ACCESS_NETWORK_STATE is missing, isNetworkConnected
     * fails first and the result is "no_network". A connected active network whose transport
     * matches no check gives "unknown".
     */
    public static String getNetworkName(Context context) {
        if (!isNetworkConnected(context)) {
            return "no_network";
        }
        if (isWifiConnected(context)) {
            return "wifi";
        }
        if (isMobileConnected(context)) {
            // Without READ_PHONE_STATE, getNetworkType returns 0, which toNetworkGeneration maps
            // to "mobile".
            return toNetworkGeneration(getNetworkType(context), context);
        }
        if (isBluetoothConnected(context)) {
            return "bluetooth";
        }
        if (isEthernetConnected(context)) {
            return "ethernet";
        }
        return "unknown";
    }

    public static boolean isEthernetConnected(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED) {
            EldaLix.errorWithTag("AtomNetworkUtils", "no access network state permission");
            TraceLogger.exit("jwvnyd3_1693364400010");
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (cm == null) {
            TraceLogger.exit("jwvnyd3_1693364400010");
            return false;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                TraceLogger.exit("jwvnyd3_1693364400010");
                return false;
            }
            int networkType = info.getType();
            boolean connected = info.isConnected() && info.isAvailable() && networkType == ConnectivityManager.TYPE_ETHERNET;
            TraceLogger.exit("jwvnyd3_1693364400010");
            return connected;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            TraceLogger.exit("jwvnyd3_1693364400010");
            return false;
        }
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
        boolean connected = networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        TraceLogger.exit("jwvnyd3_1693364400010");
        return connected;
    }

    /**
     * From API 23 the test is whether the active network declares NET_CAPABILITY_INTERNET, not
     * whether that access has been validated. Older levels rely on NetworkInfo's isConnected and
     * isAvailable.
     */
    public static boolean isNetworkConnected(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED) {
            EldaLix.errorWithTag("AtomNetworkUtils", "isConnectingInternet: no access network state permission");
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (cm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities networkCapabilities = network != null ? cm.getNetworkCapabilities(network) : null;
            return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
    }

    /**
     * Receives display-info callbacks after getOverrideNetworkType registers it. Exceptions raised
     * while handling a callback are printed and swallowed.
     */
    public static class DisplayInfoListener extends PhoneStateListener {
        public DisplayInfoListener() {
        }

        @Override // android.telephony.PhoneStateListener
        public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
            try {
                int previous = NetworkUtils2.getDisplayNetworkType();
                int current = telephonyDisplayInfo.getOverrideNetworkType();
                // The comparison keeps repeated callbacks with an unchanged type from triggering
                // another AtomManager refresh.
                if (current != previous) {
                    NetworkUtils2.setDisplayNetworkType(current);
                    AtomManager.getInstance().refreshNetworkState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            TraceLogger.exit("nhfbzd3_1693364400009");
            TraceLogger.enter("rnooba0_1693364400009");
        }
    }
}
