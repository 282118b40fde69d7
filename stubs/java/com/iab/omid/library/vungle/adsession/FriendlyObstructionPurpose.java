// Stand-in for the OMID library that the Vungle SDK bundles (com.iab.omid.library.vungle); no served artifact holds it.
// Only what app/session uses.
package com.iab.omid.library.vungle.adsession;

/** Why a view over an ad does not count as hiding it. */
public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
