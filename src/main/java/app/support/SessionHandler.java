package app.support;

/** Owns the ad session that a SessionTimer ends. */
public interface SessionHandler {
    void endSession();

    void refreshSession();
}
