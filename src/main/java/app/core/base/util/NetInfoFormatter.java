package app.core.base.util;

import com.quavatro.ingkee.network.quality.track.NetworkLogModel;

import java.util.List;

/**
 * Writes request logs as one JSON array, each entry in NetworkLogModel's own JSON form.
 */
public final class NetInfoFormatter {

    private NetInfoFormatter() {
    }

    public static String format(List<NetworkLogModel> models) {
        StringBuilder builder = new StringBuilder("[");
        for (NetworkLogModel model : models) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(model);
        }
        return builder.append(']').toString();
    }
}
