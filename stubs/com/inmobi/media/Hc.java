// Stand-in for the InMobi ads SDK's bundle step.
package com.inmobi.media;

import android.os.Bundle;

public final class Hc {
    /** Takes [key] into the bundle, marked as set, and returns it. */
    public static Bundle a(Bundle bundle, String key) {
        bundle.putBoolean(key, true);
        return bundle;
    }
}
