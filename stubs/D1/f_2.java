// Stand-in for the crash-reporting SDK's HTTP GET request.
package D1;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private final String url;
    private final Map<String, String> query;
    /** The request's headers. */
    public final HashMap<String, String> d = new HashMap<>();

    public f_2(String url, Map<String, String> query) {
        this.url = url;
        this.query = query;
    }

    /** Sends the GET with the query and the headers. */
    public Response B() throws IOException {
        StringBuilder address = new StringBuilder(url);
        for (Map.Entry<String, String> entry : query.entrySet()) {
            address.append(address.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        // No connect or read timeout is set here, so the connection waits without limit, whereas
        // Crashlytics' GET request sets both timeouts.
        HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
        try {
            d.forEach(connection::setRequestProperty);
            int code = connection.getResponseCode();
            InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = "";
            if (stream != null) {
                try (InputStream in = stream) {
                    body = new String(in.readAllBytes(), "UTF-8");
                }
            }
            return new Response(code, body);
        } finally {
            connection.disconnect();
        }
    }

    public static final class Response {
        public final int code;
        public final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }
}
