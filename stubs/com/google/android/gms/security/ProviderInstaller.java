// Stand-in for Google Play services' security provider installer.
package com.google.android.gms.security;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public final class ProviderInstaller {
    public static void a(Context context)
            throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // Only logs and never throws, whereas Play services' ProviderInstaller installs the
        // provider and can throw either exception.
        Log.i("GooglePlayServices", "ProviderInstaller.a(" + context + ")");
    }
}
