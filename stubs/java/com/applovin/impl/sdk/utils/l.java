// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.sdk.utils;

/** Builds the text of a report, piece by piece. */
public final class l {
    private final StringBuilder text = new StringBuilder();

    public l a(String piece) {
        text.append(piece);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
