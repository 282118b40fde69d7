// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.mediation.debugger.ui.d;

import android.text.SpannedString;

/** A row of a debugger list: its kind, title and subtitle, icon and colour. */
public class c_2 {
    public final b_2 type;
    public SpannedString d_4;
    public SpannedString e;

    public c_2(b_2 type) {
        this.type = type;
    }

    /** Whether the row opens something when tapped. */
    public boolean c() {
        return false;
    }

    /** The icon's drawable resource; none by default. */
    public int a() {
        return g();
    }

    /** The icon's colour. */
    public int b() {
        return 0;
    }

    /** No icon. */
    public int g() {
        return 0;
    }

    public enum b_2 {
        DETAIL
    }
}
