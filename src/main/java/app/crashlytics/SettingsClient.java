/*
 * Shapes a settings request and reads its reply. queryParams puts the instance id in the query,
 * and addHeaders puts the app id in a request header. handleResponse turns a 200 body into a
 * JSONObject; any other status, or a body that is not JSON, is logged and gives null.
 */
package app.crashlytics;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** The settings client: it asks the address url for the app's settings. */
public final class SettingsClient {
    public String url;

    public static HashMap queryParams(P3.e_2 requestData) {
        HashMap<String, String> query = new HashMap<>();
        query.put("instance", requestData.instanceId);
        return query;
    }

    public static void addHeaders(D1.f_2 request, P3.e_2 requestData) {
        request.d.put("X-CRASHLYTICS-GOOGLE-APP-ID", requestData.appId);
    }

    /** The settings of a 200 response, or null. */
    public JSONObject handleResponse(D1.f_2.Response response) {
        try {
            // Only 200 counts as success, so even other 2xx codes fall through to the failure log.
            if (response.code == 200) return new JSONObject(response.body);
            Log.e("FirebaseCrashlytics", "Settings request to " + url + " failed with " + response.code, null);
        } catch (JSONException e) {
            Log.e("FirebaseCrashlytics", "Settings response is not JSON", e);
        }
        return null;
    }
}
