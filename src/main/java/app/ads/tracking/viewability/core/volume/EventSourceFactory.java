package app.ads.tracking.viewability.core.volume;

import android.content.Context;
import android.os.Handler;

/** Makes the source of volume events for a session controller. */
public class EventSourceFactory {
    public SessionTimer create(Handler handler, Context context, VolumeSettings settings, VolumeListener listener) {
        return new SessionTimer(handler, context, settings, listener);
    }
}
