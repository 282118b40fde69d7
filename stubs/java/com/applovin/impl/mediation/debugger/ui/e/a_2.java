// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.mediation.debugger.ui.e;

import android.app.Activity;

/** The debugger's screen that tests one network live. */
public class a_2 extends Activity {
}
