// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.mediation.debugger.ui.d;

import android.widget.BaseAdapter;

/** A sectioned list of debugger rows that tells its listener which row was tapped. */
public abstract class d_2 extends BaseAdapter {
    public a_2 listener;

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public interface a_2 {
        void a(com.applovin.impl.mediation.debugger.ui.d.a_2 item, c_2 row);
    }
}
