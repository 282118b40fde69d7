/*
 * Reads one string value from the app's own manifest meta-data. It fetches the package's
 * ApplicationInfo with GET_META_DATA and looks the key up in its metaData bundle; every failure
 * path returns null.
 */
package app.net.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.trace.TraceLogger;

public class MetaDataReader {
    public static String getMetaData(Context context, String key) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            TraceLogger.enter("kfuvoa0_1693364400013");
            TraceLogger.exit("pdmbvd3_1693364400013");
            return null;
        }
        try {
            // Without the GET_META_DATA flag, the metaData bundle is not filled in.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            // An app that declares no meta-data entries has a null bundle.
            if (metaData == null) {
                TraceLogger.enter("kfuvoa0_1693364400013");
                TraceLogger.exit("pdmbvd3_1693364400013");
                return null;
            }
            // Bundle.getString returns null both for a missing key and for a value stored under
            // another type.
            String value = metaData.getString(key);
            TraceLogger.enter("kfuvoa0_1693364400013");
            TraceLogger.exit("pdmbvd3_1693364400013");
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            TraceLogger.enter("kfuvoa0_1693364400013");
            TraceLogger.exit("pdmbvd3_1693364400013");
            return null;
        }
    }
}
