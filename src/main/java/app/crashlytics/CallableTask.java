/*
 * Wraps one of many deferred operations in a Callable, choosing it by an integer kind and applying
 * it to a single untyped source object, so one class can be queued on any executor. The call
 * method switches on the kind, casts the source to the type that kind expects and returns that
 * object's result. A kind paired with a source of the wrong type fails with a ClassCastException
 * when the task runs. The kinds check and clear a crash marker, fetch remote settings over HTTP,
 * build a gRPC channel with its call options, wrap browser boundary interfaces and read a JSON
 * file. Any throwable from a branch is rethrown unchanged through sneakyThrow.
 */
package app.crashlytics;

import H5.S_2;
import H5.T_2;
import H5.U_2;
import H5.V_2;
import H5.W_2;

import K3.u0_2;

import ads_mobile_sdk.ak;
import ads_mobile_sdk.hi3;
import ads_mobile_sdk.jg;
import ads_mobile_sdk.jl0;
import ads_mobile_sdk.ls0;
import ads_mobile_sdk.ul0;

import android.content.Context;
import android.util.Log;

import b.M4_2;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import i3.Q_2;

import io.appmetrica.analytics.impl.n0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallableTask implements Callable {
    /**
     * Selects the branch in call. Any value not matched by a case, including negatives and
     * anything above 15, runs the default branch that reads a JSON file store.
     */
    public final int kind;
    /**
     * Its expected runtime type depends on kind. It is only cast and never checked, so the two
     * must be chosen together.
     */
    public final Object source;

    /**
     * The source comes first and the kind second, which is the reverse of the field order above.
     */
    public CallableTask(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Used by kind 8. Builds a gRPC channel for the host shown and hands a new i4.m_2, built from
     * the provider and channel, to provider.b. It stores layered call options on provider.c before
     * returning the channel. The source must be a B3.r_2 whose field e holds a Context.
     */
    private final Object createChannel() {
        B3.r_2 provider = (B3.r_2) this.source;
        Context context = (Context) provider.e;
        // The security provider update is tried first. Its failure is only logged, and channel
        // setup goes on regardless.
        try {
            ProviderInstaller.a(context);
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IllegalStateException e) {
            U6.b_2.l("GrpcCallProvider", "Failed to update ssl context: %s", 2, e);
        }
        W_2 registry;
        // Locking on the class makes the lazy build below run once, even when several threads
        // reset channels at the same time.
        synchronized (W_2.class) {
            // Lazily build the shared registry from the service-loaded channel providers.
            if (W_2.d == null) {
                Class<U_2> providerClass = U_2.class;
                List candidates = W_2.a();
                ClassLoader classLoader = U_2.class.getClassLoader();
                // Discovers providers through H5.e_2.k, using W_2.a() as the candidate list and
                // the class loader of U_2.
                List discovered = H5.e_2.k(providerClass, candidates, classLoader, new H5.j(7));
                W_2.d = new W_2();
                for (U_2 candidate : (List<U_2>) discovered) {
                    W_2.c.fine("Service loader found " + candidate);
                    W_2 instance = W_2.d;
                    synchronized (instance) {
                        u0_2.n("isAvailable() returned false", candidate.b());
                        instance.a.add(candidate);
                    }
                }
                W_2 created = W_2.d;
                synchronized (created) {
                    // Sorts a copy in reverse order of the V_2 comparator, so the entry that
                    // compares highest sits at index 0, which the lookup below picks. The list is
                    // then published read-only.
                    ArrayList sorted = new ArrayList<>(created.a);
                    Collections.sort(sorted, Collections.reverseOrder(new V_2()));
                    created.b = Collections.unmodifiableList(sorted);
                }
            }
            registry = W_2.d;
        }
        List list;
        synchronized (registry) {
            // The list is read under the instance lock, matching the lock it was published under.
            list = registry.b;
        }
        U_2 channelProvider = null;
        // An empty list leaves channelProvider null, which leads to the exception at the end.
        if (!list.isEmpty()) {
            channelProvider = (U_2) list.get(0);
        }
        if (channelProvider != null) {
            T_2 channelBuilder = channelProvider.a("firestore.googleapis.com");
            channelBuilder.b(TimeUnit.SECONDS);
            // The wrapping builder receives the Context through its field b before a() builds the
            // channel.
            I5.c_2 androidBuilder = new I5.c_2(channelBuilder);
            androidBuilder.b = context;
            S_2 channel = androidBuilder.a();
            ((j4.f_2) provider.b).b(new i4.m_2(provider, (I5.b_2) channel, 0));
            // Call options are built in three layers, each copied from the previous one through
            // H5.d_2.b. The first starts from the defaults with the P5 pair in ASYNC mode, the
            // second adds provider.f as executor and the third adds the queue of provider.b. Only
            // the last one is kept in provider.c.
            H5.d_2 withExecutor = H5.d_2.i.c(P5.b_2.a, P5.a_2.ASYNC);
            i4.i_2 executor = (i4.i_2) provider.f;
            CallOptionsBuilder optionsBuilder = H5.d_2.b(withExecutor);
            optionsBuilder.executor = executor;
            H5.d_2 withCallExecutor = new H5.d_2(optionsBuilder);
            j4.d_2 queue = ((j4.f_2) provider.b).a;
            CallOptionsBuilder optionsBuilder2 = H5.d_2.b(withCallExecutor);
            optionsBuilder2.queue = queue;
            provider.c = new H5.d_2(optionsBuilder2);
            U6.b_2.l("GrpcCallProvider", "Channel successfully reset.", 1);
            return channel;
        }
        // Reached only when no provider was discovered. The message lists transport artifacts that
        // supply one.
        throw new C3.n_2("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact", 0);
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        // Each branch returns directly; the surrounding catch only passes throwables on.
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0 reports whether a previous run left a crash marker. A marker that is
                    // found is deleted and the result is true.
                    CrashlyticsCore crashlyticsCore = ((CrashlyticsHolder) this.source).core;
                    crashlyticsCore.getClass();
                    I3.f_2.a();
                    Q_2 crashMarker = crashlyticsCore.crashMarker;
                    String markerName = (String) crashMarker.b;
                    N3.c_2 markerFiles = (N3.c_2) crashMarker.c;
                    // Without a marker file, the result is true only when a session id exists and
                    // crashFiles.c accepts it.
                    if (!new File((File) markerFiles.c, markerName).exists()) {
                        String sessionId = crashlyticsCore.sessionId();
                        return Boolean.valueOf(sessionId != null && crashlyticsCore.crashFiles.c(sessionId));
                    }
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                    }
                    String markerName2 = (String) crashMarker.b;
                    // The marker is removed before returning, so a second call in the same state
                    // no longer finds it and falls to the session check.
                    new File((File) markerFiles.c, markerName2).delete();
                    return Boolean.TRUE;
                case 1:
                    // Kind 1 makes one HTTP request built from the query parameters and headers of
                    // requestData. It returns whatever handleResponse yields, or null when an
                    // IOException occurs.
                    D1.k_2 settingsController = (D1.k_2) ((P1.f_2) this.source).c;
                    P3.e_2 requestData = (P3.e_2) settingsController.c;
                    SettingsClient settingsClient = (SettingsClient) settingsController.g;
                    String url = settingsClient.url;
                    I3.f_2.b();
                    JSONObject settings = null;
                    try {
                        HashMap queryParams = SettingsClient.queryParams(requestData);
                        D1.f_2 request = new D1.f_2(url, queryParams);
                        HashMap headers = (HashMap) request.d;
                        // The fixed headers go in before the request-specific ones added by
                        // addHeaders.
                        headers.put("User-Agent", "Crashlytics Android SDK/20.0.0");
                        headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa");
                        SettingsClient.addHeaders(request, requestData);
                        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                            Log.d("FirebaseCrashlytics", "Requesting settings from " + url, null);
                        }
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", "Settings query params were: " + queryParams, null);
                        }
                        // request.B() performs the call. An IOException from it, or from building
                        // the request, is caught below and leaves settings null.
                        settings = settingsClient.handleResponse(request.B());
                    } catch (IOException e) {
                        Log.e("FirebaseCrashlytics", "Settings request failed.", e);
                    }
                    return settings;
                case 2:
                    // Kinds 2 to 6, 9 and 15 simply delegate to a no-argument method of the source
                    // and return its result.
                    return ((hi3) this.source).b();
                case 3:
                    return ((jg) this.source).b();
                case 4:
                    return ((jl0) this.source).c();
                case 5:
                    return ((ls0) this.source).c();
                case 6:
                    return ((ul0) this.source).b();
                case 7:
                    // The cast to ak makes a result of the wrong type fail here rather than at the
                    // caller.
                    return (ak) ((M4_2) this.source).get();
                case 8:
                    return createChannel();
                case 9:
                    return ((n0_2) this.source).p();
                case 10:
                    ((Runnable) this.source).run();
                    return null;
                case 11:
                    // Kinds 11 to 14 wrap a browser boundary interface in a matching adapter
                    // object, either through a constructor or by setting the field a.
                    return new t1.f_2((JsReplyProxyBoundaryInterface) this.source);
                case 12:
                    t1.g_2 navigation = new t1.g_2();
                    navigation.a = (WebViewNavigationBoundaryInterface) this.source;
                    return navigation;
                case 13:
                    return new t1.i_2((WebViewPageBoundaryInterface) this.source);
                case 14:
                    t1.C_2 renderer = new t1.C_2();
                    renderer.a = (WebViewRendererBoundaryInterface) this.source;
                    return renderer;
                case 15:
                    return ((t4.h_2) this.source).a();
                default:
                    // Default branch: reads the whole file named store.b through
                    // store.a.openFileInput and converts the parsed JSON with u4.e_2.a. Holding
                    // the store's lock keeps reads on the same store from overlapping.
                    u4.n_2 store = (u4.n_2) this.source;
                    u4.e_2 result;
                    synchronized (store) {
                        result = null;
                        FileInputStream stream = null;
                        try {
                            stream = store.a.openFileInput(store.b);
                            // The buffer is sized from available(), which for a local file stream
                            // is the remaining length. An empty file gives a zero-length buffer,
                            // and the empty text then fails JSON parsing, so the result is null.
                            int available = stream.available();
                            byte[] bytes = new byte[available];
                            stream.read(bytes, 0, available);
                            String content = new String(bytes, "UTF-8");
                            result = u4.e_2.a(new JSONObject(content));
                        } catch (JSONException | FileNotFoundException ignored) {
                            // A missing or unparsable file yields null.
                        } finally {
                            // Closing in finally releases the stream on every path. A failure to
                            // close propagates as IOException.
                            if (stream != null) {
                                stream.close();
                            }
                        }
                    }
                    return result;
            }
        } catch (Throwable th2) {
            // Passes on checked exceptions without wrapping them, even though call declares only
            // IOException.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown as is.
        // The RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
