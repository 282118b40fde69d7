/*
 * Reads facts about the device and the build environment. A system-properties getter is resolved
 * once, by reflection, when the class initializes, and is cached in systemPropertyGetter.
 * getSystemProperty invokes that getter, and isVivoOs builds on it by testing whether the property
 * ro.vivo.os.version is non-empty. isDebuggable reads the application flags of the context held by
 * AtomManager. isVivoAppTrusted walks a vendor permission manager through reflection to produce a
 * yes/no answer for the calling package.
 */
package app.net.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import app.trace.TraceLogger;
import com.quavatro.ingkee.atom.AtomManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class DeviceEnvUtils {
    /**
     * Resolved during static initialization, so a failed lookup leaves this null for the whole
     * process. Every getSystemProperty call then returns null.
     */
    public static final Method systemPropertyGetter = findSystemPropertyGetter();

    @SuppressLint({"PrivateApi"})
    public static Method findSystemPropertyGetter() {
        Exception e;
        Class<?> clz = null;
        try {
            clz = Class.forName("android.os.SystemProperties");
        } catch (Exception e2) {
            try {
                clz = ClassLoader.getSystemClassLoader().loadClass("android.os.SystemProperties");
            } catch (Exception e3) {
                e = e3;
                e.printStackTrace();
                TraceLogger.exit("ceqdbd3_1693364400022");
                TraceLogger.mark("bhldqb1_1693364400022");
                return null;
            }
        }
        Method getter;
        try {
            // getMethod only finds public methods, including inherited ones.
            getter = clz.getMethod("get", String.class);
        } catch (Exception e4) {
            e = e4;
            e.printStackTrace();
            TraceLogger.exit("ceqdbd3_1693364400022");
            TraceLogger.mark("bhldqb1_1693364400022");
            return null;
        }
        TraceLogger.exit("ceqdbd3_1693364400022");
        TraceLogger.mark("bhldqb1_1693364400022");
        return getter;
    }

    /**
     * Returns the property value trimmed of surrounding whitespace. Returns null when the getter
     * could not be resolved or the reflective call throws. A null value from invoke is passed
     * through unchanged, so trim is never called on null.
     */
    public static String getSystemProperty(String key) {
        TraceLogger.enter("zpwwaa0_1693364400022");
        TraceLogger.mark("nudshb1_1693364400022");
        if (systemPropertyGetter != null) {
            try {
                String prop = (String) systemPropertyGetter.invoke(null, key);
                return prop == null ? prop : prop.trim();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns false when AtomManager has no context yet or the context has no ApplicationInfo.
     * Callers therefore cannot tell "not debuggable" apart from "not initialized".
     */
    public static boolean isDebuggable() {
        TraceLogger.mark("skluxb1_1693364400022");
        Context context = AtomManager.getInstance().getContext();
        if (context == null) {
            TraceLogger.mark("skluxb1_1693364400022");
            return false;
        }
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo == null) {
            TraceLogger.mark("skluxb1_1693364400022");
            return false;
        }
        // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. For example, flags 0x3 gives true and flags
        // 0x1 gives false.
        boolean debuggable = (appInfo.flags & 2) != 0;
        TraceLogger.mark("skluxb1_1693364400022");
        return debuggable;
    }

    public static boolean isVivoOs() {
        // An unavailable property gives null and an unset one may give an empty string.
        // TextUtils.isEmpty treats both as absent.
        return !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
    }

    /**
     * Does work only when isVivoOs is true and the API level is 22 or 23; otherwise it returns
     * false. Reflective failures are not caught and propagate to the caller. A matching entry in
     * the monitored list decides the result first. Otherwise, a match in the trusted list gives
     * false, and no match, or a null trusted list, gives true.
     */
    public static boolean isVivoAppTrusted(Context context) throws Exception {
        if (!isVivoOs() || (Build.VERSION.SDK_INT != Build.VERSION_CODES.M && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1)) {
            return false;
        }
        String pkgName = context.getPackageName();
        Class<?> vivoPCManClass = Class.forName("com.vivo.services.security.client.VivoPermissionManager");
        Method getVPMMethod = vivoPCManClass.getDeclaredMethod("getVPM", Context.class);
        Object vivoPCManInstance = getVPMMethod.invoke(null, context);
        if (vivoPCManInstance == null) {
            throw new Exception("can't get VivoPermissionManager");
        }
        Method getMonitorAppList = vivoPCManClass.getDeclaredMethod("getMonitorAppList", new Class[0]);
        Method getTrustAppList = vivoPCManClass.getDeclaredMethod("getTrustedAppList", new Class[0]);
        getMonitorAppList.setAccessible(true);
        getTrustAppList.setAccessible(true);
        List<Object> monitorAppList = (List) getMonitorAppList.invoke(vivoPCManInstance, new Object[0]);
        List<Object> trustedAppList = (List) getTrustAppList.invoke(vivoPCManInstance, new Object[0]);
        if (monitorAppList != null) {
            for (Object monitorAppInfo : monitorAppList) {
                if (monitorAppInfo != null) {
                    // The info class and its WARNING field are looked up again for every non-null
                    // entry. The field value is read from that entry.
                    Class<?> vivoPermissionInfoClass = Class.forName("com.vivo.services.security.client.VivoPermissionInfo");
                    Field warningField = vivoPermissionInfoClass.getDeclaredField("WARNING");
                    warningField.setAccessible(true);
                    int warning = ((Integer) warningField.get(monitorAppInfo)).intValue();
                    Field mPkgField = monitorAppInfo.getClass().getDeclaredField("mPackageName");
                    mPkgField.setAccessible(true);
                    Object pakName = mPkgField.get(monitorAppInfo);
                    // equals tolerates a null package-name field. The first matching entry ends
                    // the whole method.
                    if (pkgName.equals(pakName)) {
                        Method getPermissionResultMethod = monitorAppInfo.getClass().getDeclaredMethod("getPermissionResult", Integer.TYPE);
                        getPermissionResultMethod.setAccessible(true);
                        // The entry's permission result for index 12 is compared with the WARNING
                        // value read above.
                        int result = ((Integer) getPermissionResultMethod.invoke(monitorAppInfo, 12)).intValue();
                        return result == warning;
                    }
                }
            }
        }
        if (trustedAppList != null) {
            for (Object trustedAppInfo : trustedAppList) {
                if (trustedAppInfo != null) {
                    Field mPackageName = trustedAppInfo.getClass().getDeclaredField("mPackageName");
                    mPackageName.setAccessible(true);
                    Object trustedPkgName = mPackageName.get(trustedAppInfo);
                    if (pkgName.equals(trustedPkgName)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }
}
