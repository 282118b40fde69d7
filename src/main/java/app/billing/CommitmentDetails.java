package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommitmentDetails {

    // the values are read (getInt throws if missing) but not kept
    public CommitmentDetails(JSONObject json) throws JSONException {
        json.getInt("commitmentPaymentsCount");
        // optInt yields 0 rather than throwing when the key is absent.
        json.optInt("subsequentCommitmentPaymentsCount");
    }
}
