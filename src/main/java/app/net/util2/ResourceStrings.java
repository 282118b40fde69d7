/*
 * Looks up a string resource by name at runtime: getIdentifier resolves the name to an id in the
 * app's own package, and getString reads the text. Returns null when no resources or package name
 * are available, when the id is 0, or when the lookup throws NotFoundException.
 */
package app.net.util2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.trace.TraceLogger;

public class ResourceStrings {
    public static String getStringResource(Context context, String name) {
        TraceLogger.mark("xqqlsb1_1693364400017");
        TraceLogger.note("ketkfc2_1693364400017");
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        int id = 0;
        if (resources != null && !TextUtils.isEmpty(packageName)) {
            // getIdentifier returns 0 when no string resource with that name exists.
            id = resources.getIdentifier(name, "string", packageName);
        }
        if (id != 0) {
            try {
                return resources.getString(id);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
