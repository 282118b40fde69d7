package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Construction succeeds only when both quantity keys hold integer values.
 */
public final class QuantityLimits {

    // the values are read (getInt throws if missing) but not kept
    public QuantityLimits(JSONObject json) throws JSONException {
        json.getInt("maximumQuantity");
        json.getInt("remainingQuantity");
    }
}
