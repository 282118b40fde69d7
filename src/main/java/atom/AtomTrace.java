/*
 * Provides begin and end trace hooks taking a listener and string; both do nothing.
 */
package atom;

import com.quavatro.ingkee.atom.AtomManager;

public final class AtomTrace {
    public static void traceBegin(AtomManager.AtomListener atomListener, String value) {
    }

    public static void traceEnd(AtomManager.AtomListener atomListener, String value) {
    }
}
