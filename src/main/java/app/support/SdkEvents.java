package app.support;

import java.util.Observable;

/** What the ad SDK tells its parts: a session ended, or the SDK's status changed. */
public final class SdkEvents {
    public static final Signal sessionEvents = new Signal();
    public static final Signal statusEvents = new Signal();

    private SdkEvents() {
    }

    /** Tells every observer each time, with no need to mark a change first. */
    public static class Signal extends Observable {
        @Override
        public void notifyObservers(Object data) {
            setChanged();
            super.notifyObservers(data);
        }
    }
}
