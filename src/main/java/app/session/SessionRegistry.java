/*
 * Holds every registered ad session and the subset marked active, and hands out both only as
 * read-only views. Moving between zero and some active sessions starts and stops tracking: the
 * first markActive calls SessionController.resume, and a removeSession that empties the active
 * list calls pause.
 */
package app.session;

import app.ads.tracking.viewability.core.ad.AdSession;
import app.diag.probe.Probe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SessionRegistry {

    public final ArrayList<AdSession> sessions = new ArrayList<>();
    public final ArrayList<AdSession> activeSessions = new ArrayList<>();
    public static SessionRegistry instance = new SessionRegistry();

    public static SessionRegistry getInstance() {
        return instance;
    }

    public void addSession(AdSession session) {
        Probe.pass("tyfvrb1_1693364399553");
        sessions.add(session);
    }

    public Collection<AdSession> getSessions() {
        Probe.pass("evaqrb1_1693364399553");
        // The view is backed by the list, so later adds and removes show through to callers
        // holding it.
        Collection<AdSession> collection = Collections.unmodifiableCollection(sessions);
        Probe.pass("evaqrb1_1693364399553");
        return collection;
    }

    public void markActive(AdSession session) {
        // Checked before adding, so resume fires only on the step from empty to non-empty; adding
        // a session while one is already active does nothing more.
        boolean hadActiveSessions = hasActiveSessions();

        activeSessions.add(session);

        if (!hadActiveSessions) {
            SessionController.getInstance().resume();
        }
    }

    public Collection<AdSession> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }

    public void removeSession(AdSession session) {
        boolean hadActiveSessions = hasActiveSessions();

        sessions.remove(session);
        activeSessions.remove(session);

        if (hadActiveSessions && !hasActiveSessions()) {
            SessionController.getInstance().pause();
        }
    }

    public boolean hasActiveSessions() {
        Probe.hit("ailbua0_1693364399553");
        Probe.pass("djlunb1_1693364399553");
        return activeSessions.size() > 0;
    }
}
