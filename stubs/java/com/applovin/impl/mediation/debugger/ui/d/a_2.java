// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.mediation.debugger.ui.d;

/** Where a row sits in a sectioned list: its section and its row within it. */
public class a_2 {
    private final int section;
    private final int row;

    public a_2(int section, int row) {
        this.section = section;
        this.row = row;
    }

    public int a() {
        return section;
    }

    public int b() {
        return row;
    }
}
