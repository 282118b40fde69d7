// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.a.a.b.a;

import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.sdk.p;

import java.util.List;

/** The creative debugger's list: the ads shown recently, in sections. */
public abstract class b_2 extends d_2 {
    /** Releases the list. */
    public abstract void a();

    /** Whether no ad has been shown yet. */
    public abstract boolean b();

    public abstract p c();

    /** The ads shown, newest first. */
    public abstract List<?> d();

    public enum a_2 {
        RECENT_ADS
    }
}
