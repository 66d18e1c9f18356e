// Stand-in for the InMobi ads SDK's query step.
package com.inmobi.media;

import java.util.Map;

public class pi {
    /** Appends the map's pairs to the query [query] as key=value, joined with '&'. */
    public static String a(String query, Map<String, Object> params) {
        StringBuilder builder = new StringBuilder(query);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (builder.length() > 0) builder.append('&');
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
