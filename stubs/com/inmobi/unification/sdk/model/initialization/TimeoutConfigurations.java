// Stand-in for the InMobi ads SDK's timeout configuration.
package com.inmobi.unification.sdk.model.initialization;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeoutConfigurations {
    /** Appends [timeout] to the object's "timeouts" and returns the object. */
    public static JSONObject a(JSONObject config, int timeout) {
        try {
            return config.accumulate("timeouts", timeout);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
