/*
 * Runs one of many deferred actions by switching on taskType and casting target, arg1 and arg2 to
 * the types the chosen branch needs. Most branches forward the three objects to a method of
 * another class. A few do the work inline: storing a custom key, persisting a non-fatal event,
 * running an upload callback inside a trace section, resolving a new request location, reporting a
 * request failure, starting a font load and writing a batch of mutations. Nothing is checked
 * before the casts, so the caller must pair each taskType with objects of the expected types.
 */
package app.crashlytics;

import S6.M_2;
import S6.Q_2;
import S6.W_2;
import S6.X_2;
import S6.Z_2;
import S6.a0_2;
import S6.g0_2;

import ads_mobile_sdk.m03;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.C3_2;
import com.inmobi.media.Ca;
import com.inmobi.media.Kj;
import com.inmobi.media.Mo;
import com.inmobi.media.Nj;
import com.inmobi.media.Uk;
import com.inmobi.media.core.config.models.AdConfig;
import com.inmobi.media.fl;
import com.inmobi.media.l1_2;
import com.inmobi.media.pi;
import com.inmobi.media.qa;
import com.inmobi.media.sa;
import com.inmobi.media.to;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ironsource.B2_2;
import com.ironsource.H9;
import com.ironsource.L9;
import com.ironsource.S1;
import com.ironsource.S1$c;
import com.ironsource.U8;
import com.ironsource.Va;
import com.ironsource.W2_2;
import com.ironsource.W2_2$a;
import com.ironsource.Yb;
import com.ironsource.a3_2;
import com.ironsource.ae;
import com.ironsource.ce;
import com.ironsource.e8;
import com.ironsource.h2_2;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.oe;
import com.ironsource.oe$d;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Any value not listed, including negatives, reaches the default
     * branch.
     */
    public final int taskType;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * Stores the arguments as given, so arg1 and arg2 keep the order they are passed in.
     */
    public DispatchTask(Object target, Object arg1, Object arg2, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // Kind 0 stores a custom key and value through the controller's key store.
                String key = (String) arg1;
                String value = (String) arg2;
                CrashlyticsCore crashlyticsCore = ((CrashlyticsHolder) target).core;
                try {
                    J3.q_2 customKeyStore = (J3.q_2) crashlyticsCore.controller.customKeys;
                    customKeyStore.f(key, value);
                    return;
                } catch (IllegalArgumentException e) {
                    Context context = crashlyticsCore.context;
                    // Debuggable apps surface the error instead of ignoring it.
                    if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw e;
                    }
                    // Any IllegalArgumentException from the store lands here, and it is logged
                    // with this text in non-debuggable apps.
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                    return;
                }
            case 1:
                // Kind 1 records a non-fatal throwable from arg1, with the map in arg2, for the
                // open session. It uses the current thread and time.
                CrashlyticsCore crashlyticsCore2 = ((CrashlyticsHolder) target).core;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashSession crashSession = crashlyticsCore2.session;
                // The event is written only when there is no session, or when its handlingCrash flag is false.
                if (crashSession == null || !crashSession.handlingCrash.get()) {
                    // Timestamps are truncated to whole seconds; for example, 12345678 ms becomes
                    // 12345.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = crashlyticsCore2.sessionId();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    }
                    J3.c_2 event = new J3.c_2(sessionId, timestampSeconds, (Map) arg2);
                    N3.c_2 reporter = crashlyticsCore2.reporter;
                    reporter.getClass();
                    String logMessage = "Persisting non-fatal event for session ".concat(sessionId);
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", logMessage, null);
                    }
                    // The thread recorded is the one running this task, captured at the start of
                    // the branch.
                    reporter.m((Throwable) arg1, thread, "error", event, false);
                    return;
                }
                return;
            case 2:
                // Kinds 2 to 11, 16, 18 to 28 and the default only forward the three objects, cast
                // to the parameter types, to a method of another class. The argument order differs
                // between branches, so the casts show where each field goes.
                C3_2.a((C3_2) target, (ViewGroup) arg1, (Mo) arg2);
                return;
            case 3:
                // arg2 is passed before arg1 in this call.
                Ca.a((pi) target, (Ca) arg2, (String) arg1);
                return;
            case 4:
                Kj.a((Nj) target, (ImageView) arg1, (T5.f_2) arg2);
                return;
            case 5:
                Uk.a((l1_2) target, (Uk) arg1, (InMobiAdRequestStatus) arg2);
                return;
            case 6:
                fl.b((InMobiUnifiedIdInterface) target, (JSONObject) arg1, (Error) arg2);
                return;
            case 7:
                l1_2.a((l1_2) target, (g6.a_2) arg1, (g6.l_2) arg2);
                return;
            case 8:
                l1_2.a((l1_2) target, (pi) arg2, (String) arg1);
                return;
            case 9:
                qa.a((qa) target, (sa) arg1, (Activity) arg2);
                return;
            case 10:
                qa.a((qa) target, (pi) arg1, (Context) arg2);
                return;
            case 11:
                to.a((AdConfig.WebAssetCacheConfig) target, (to) arg1, (Context) arg2);
                return;
            case 12:
                // Kind 12 runs an upload callback from arg2 inside a trace section whose name
                // includes arg1. An exception from the callback is passed to request.c as a
                // failure instead of escaping.
                a0_2 uploadCallback = (a0_2) arg2;
                M_2 sink = (M_2) target;
                sink.getClass();
                String traceName = "Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + ((String) arg1) + " running callback";
                P6.a_2.a(traceName);
                try {
                    Z_2 request = ((X_2) sink).m;
                    request.getClass();
                    try {
                        uploadCallback.run();
                    } catch (Throwable th) {
                        request.c(new S6.c_2("Exception received from UploadDataProvider", th));
                    }
                } catch (Throwable th2) {
                    // If anything else throws, the trace section is still ended. A failure while
                    // ending it is attached as suppressed, so the first error is the one rethrown.
                    try {
                        Trace.endSection();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                    throw th2;
                }
                // On the normal path the same section is ended exactly once.
                Trace.endSection();
                return;
            case 13:
                // Kind 13 resolves arg1 against the URI held in field m; for example, b against
                // /x/a gives /x/b. The result is stored in p and appended to e, and then g(2, 3,
                // ...) is called with a Q_2 that wraps arg2.
                Z_2 urlRequest = (Z_2) target;
                String uri = URI.create(urlRequest.m).resolve((String) arg1).toString();
                urlRequest.p = uri;
                urlRequest.e.add(uri);
                urlRequest.g(2, 3, new Q_2(0, urlRequest, (g0_2) arg2));
                return;
            case 14:
                // Kind 14 reports a failure to the listener's callback. An exception thrown by
                // onFailed goes to Z_2.a rather than escaping, and listener.d() and the decrement
                // of s.e after it run in both cases.
                UrlResponseInfo responseInfo = (UrlResponseInfo) arg1;
                CronetException exception = (CronetException) arg2;
                W_2 listener = (W_2) target;
                Z_2 failedRequest = listener.d;
                try {
                    listener.a.onFailed(failedRequest, responseInfo, exception);
                } catch (Exception e3) {
                    Z_2.a(failedRequest, "onFailed", e3);
                }
                listener.d();
                failedRequest.s.e.decrementAndGet();
                return;
            case 15:
                // Kind 15 starts a font load on the given executor. The executor is stored on the
                // loader under its lock d, and loading then starts with a callback that wraps
                // loadCallback and the executor.
                S2.h_2 initializer = (S2.h_2) target;
                android.support.v4.media.session.a_2 loadCallback = (android.support.v4.media.session.a_2) arg1;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) arg2;
                initializer.getClass();
                try {
                    androidx.emoji2.text.n_2 loaderConfig = a.a_2.k(initializer.a);
                    // A null config means no font provider was found. The throw sends that case to
                    // the catch below like any other failure.
                    if (loaderConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.m_2 loader = (androidx.emoji2.text.m_2) loaderConfig.a;
                    synchronized (loader.d) {
                        loader.f = threadPoolExecutor;
                    }
                    loaderConfig.a.a(new androidx.emoji2.text.i_2(loadCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th4) {
                    // Every failure reaches loadCallback.k0, and then the executor is shut down so
                    // the pool accepts no more work.
                    loadCallback.k0(th4);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 16:
                ((m03) target).a((HashMap) arg1, (Context) arg2);
                return;
            case 17:
                // Kind 17 writes a list of mutations locally in one step. It then stores the
                // completion source from arg2 under the new batch id, in the map kept for
                // engine.l.
                c4.x_2 engine = ((c4.m_2) target).e;
                engine.a("writeMutations");
                e4.f_2 localStore = engine.a;
                s3.p_2 writeTime = new s3.p_2(new Date());
                // Collects the key a of each mutation into a set, so a key touched by several
                // mutations appears once.
                HashSet keys = new HashSet();
                List mutations = (List) arg1;
                Iterator iterator = mutations.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        keys.add(((g4.h_2) iterator.next()).a);
                    } else {
                        // The loop exits only through this branch, once every mutation has been
                        // read. The local write runs through localStore.a.h with the label shown.
                        e4.d_2 writeResult = (e4.d_2) localStore.a.h("Locally write mutations", new a7.b_2(localStore, keys, mutations, writeTime));
                        int batchId = writeResult.a;
                        HashMap callbacksByUser = engine.i;
                        Map callbacks = (Map) callbacksByUser.get(engine.l);
                        // A missing inner map is created on first use for that engine.l value, so
                        // later batches add to the same map.
                        if (callbacks == null) {
                            callbacks = new HashMap();
                            callbacksByUser.put(engine.l, callbacks);
                        }
                        callbacks.put(batchId, (TaskCompletionSource) arg2);
                        // These calls run only after the completion source is in the map, so it is
                        // already registered when they execute.
                        engine.b(writeResult.b, null);
                        engine.b.c();
                        return;
                    }
                }
            case 18:
                B2_2.O((B2_2) target, (View) arg1, (FrameLayout.LayoutParams) arg2);
                return;
            case 19:
                L9.d((ce) target, (InitListener) arg1, (ce) arg2);
                return;
            case 20:
                L9.c((InitRequest) target, (Context) arg1, (InitListener) arg2);
                return;
            case 21:
                S1$c.b((S1) target, (String) arg1, (S1.d_2) arg2);
                return;
            case 22:
                Va.g((Activity) target, (Va) arg2, (String) arg1);
                return;
            case 23:
                Va.e((Va) target, (LevelPlayAdError) arg1, (LevelPlayAdInfo) arg2);
                return;
            case 24:
                Va.k((Va) target, (LevelPlayReward) arg1, (LevelPlayAdInfo) arg2);
                return;
            case 25:
                W2_2$a.i((W2_2) target, (View) arg1, (View) arg2);
                return;
            case 26:
                Yb.Q((Yb) target, (AdapterNativeAdData) arg1, (AdapterNativeAdViewBinder) arg2);
                return;
            case 27:
                a3_2.c((a3_2) target, (H9) arg1, (e8) arg2);
                return;
            case 28:
                h2_2.b((h2_2) target, (ImpressionDataListener) arg1, (U8) arg2);
                return;
            default:
                // Covers taskType 29 and any other value not listed above.
                oe$d.b((oe) target, (Context) arg1, (ae) arg2);
                return;
        }
    }

    /**
     * Fills the same fields as the other constructor, but the second parameter becomes arg2 and
     * the String third parameter becomes arg1.
     */
    public DispatchTask(Object target, Object arg2, String arg1, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }
}
