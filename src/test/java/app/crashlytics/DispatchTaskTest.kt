/*
 * Runs DispatchTask with a target, two arguments and a type number, and checks each type's effect.
 * Type 0 sets custom keys, 1 persists a non-fatal error, 12 to 14 drive a network request's
 * upload, redirect and failure steps, 15 loads an emoji font, and 17 queues local writes. The
 * other types call ad and mediation callbacks and log the call with its arguments. The tests share
 * a core whose reporter writes under the app's files directory for session s1.
 */
package app.crashlytics

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.ironsourceads.InitListener
import org.chromium.net.UrlResponseInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTrace
import java.io.ByteArrayInputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    /**
     * The files directory of the test app serves as the root for crash files.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val root = context.filesDir
    private val keys = J3.q_2()
    private val files = N3.c_2().apply { c = root }
    /**
     * The controller holds keys, so type 0 writes land there; the reporter writes under the files
     * root.
     */
    private val core = CrashlyticsCore().apply { context = this@DispatchTaskTest.context; controller = CrashlyticsCore.Controller().apply { customKeys = keys }; reporter = files; session = CrashSession().apply { sessionId = "s1" } }
    private val owner = CrashlyticsHolder().also { it.core = core }

    /**
     * Runs on the calling thread, so each effect can be checked right after the call.
     */
    private fun run(target: Any?, arg1: Any?, arg2: Any?, type: Int) = DispatchTask(target, arg1, arg2, type).run()

    @Test
    fun customKeyIsKeptAndANullKeyIsDroppedUnlessDebuggable() {
        // A key and value pair is stored as given.
        run(owner, "plan", "pro", 0)
        assertEquals(mapOf("plan" to "pro"), keys.keys)
        // A null key is logged with a message that mentions a null key, and is otherwise ignored.
        run(owner, null, "x", 0)
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.msg.contains("null key") })
        // Once the app is marked debuggable, the same call throws IllegalArgumentException
        // instead.
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        assertThrows(IllegalArgumentException::class.java) { run(owner, null, "x", 0) }
    }

    @Test
    fun nonFatalIsPersistedForTheOpenSessionOnly() {
        // The extra keys map is written into the event file next to the exception message.
        run(owner, IllegalStateException("boom"), mapOf("plan" to "pro"), 1)
        // Exactly one file, with the error_ prefix, appears under the session folder.
        val event = root.resolve("s1").listFiles()!!.single()
        assertTrue(event.name.startsWith("error_"))
        assertTrue(event.readText().contains("keys: {plan=pro}") && event.readText().contains("boom"))
        // While a crash is being handled, the non-fatal is dropped. Without a session nothing is
        // written, and the final asserts find only the first event.
        core.session.handlingCrash.set(true)
        run(owner, IllegalStateException("during crash"), null, 1)
        core.session = null
        run(owner, IllegalStateException("no session"), null, 1)
        assertEquals(listOf("s1"), root.list()!!.toList())
        assertEquals(1, root.resolve("s1").list()!!.size)
    }

    @Test
    fun uploadCallbackFailureReachesTheRequestAndTheTraceEnds() {
        val request = S6.Z_2()
        val sink = S6.X_2().apply { m = request }
        val error = RuntimeException("read failed")
        // Type 12 runs a source that throws, to check where that error ends up.
        DispatchTask(sink, S6.a0_2 { throw error }, "read", 12).run()
        assertTrue(request.failure is S6.c_2)
        // The request's failure keeps the thrown error as its cause.
        assertSame(error, request.failure.cause)
        // No trace section is left open, even though the step threw.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())
    }

    @Test
    fun redirectsResolveAgainstTheCurrentUrlAndAreAllKept() {
        val request = S6.Z_2().apply { m = "http://example.test/a/b"; state = 2 }
        val info = S6.g0_2()
        DispatchTask(request, info, "../c", 13).run()
        // State is set back to 2 because the first redirect moved it on, to 3 as the last assert
        // shows.
        request.state = 2
        // An absolute location replaces the URL outright.
        DispatchTask(request, info, "https://other.test/d", 13).run()
        // Both resolved URLs are kept, in order.
        assertEquals(listOf("http://example.test/c", "https://other.test/d"), request.e)
        // After the last redirect the request holds state 3, the second URL and the redirect info.
        assertEquals(listOf(3, "https://other.test/d", info), listOf(request.state, request.m, request.h))
    }

    @Test
    fun failureIsDeliveredAndAThrowingCallbackIsReported() {
        // The counter starts at 2, so the test can see it drop by one.
        val request = S6.Z_2().apply { s = S6.Engine().apply { e.set(2) } }
        // The callback throws, so the test can check that the callback's own exception, not the
        // network error, reaches the request.
        val listener = S6.W_2().apply { d = request; a = S6.W_2.Callback { _, _, _ -> error("callback broke") } }
        run(listener, object : UrlResponseInfo() {}, S6.c_2("net", RuntimeException()), 14)
        // The failure's cause is the callback's exception, the listener is closed, and the counter
        // fell from 2 to 1.
        assertEquals("callback broke", request.failure.cause!!.message)
        assertTrue(listener.closed)
        assertEquals(1, request.s.e.get())
    }

    @Test
    fun emojiFontLoadsFromTheProviderOrFailsAndShutsTheExecutorDown() {
        val results = mutableListOf<Any>()
        // Records either the loaded font bytes as text or the error message.
        val callback = object : android.support.v4.media.session.a_2() {
            override fun onLoaded(font: ByteArray) { results += String(font) }
            override fun k0(error: Throwable) { results += error.message!! }
        }
        // A one-thread pool, made fresh for each run so that its shutdown can be checked.
        fun executor() = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        val initializer = S2.h_2().apply { a = context }
        val none = executor()
        // With no font provider registered, type 15 reports that error and shuts the executor
        // down.
        run(initializer, callback, none, 15)
        assertEquals(listOf("EmojiCompat font provider not available on this device."), results)
        assertTrue(none.isShutdown)

        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        // Registers a provider for the emoji-font intent and serves the bytes "font" at its
        // content URI.
        shadowOf(context.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            providerInfo = ProviderInfo().apply { authority = "fonts.test"; packageName = "fonts"; name = "Fonts" }
        })
        shadowOf(context.contentResolver).registerInputStream(Uri.parse("content://fonts.test/emoji"), ByteArrayInputStream("font".toByteArray()))
        val pool = executor()
        run(initializer, callback, pool, 15)
        // After a successful load the pool also terminates within 5 seconds, and the last result
        // is the font text.
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS))
        assertEquals("font", results.last())
    }

    @Test
    fun localWritesGetBatchIdsInOrderWithTheirSourcesForTheCurrentUser() {
        val engine = c4.x_2(e4.f_2()).apply { l = "user-1" }
        val client = c4.m_2().apply { e = engine }
        val first = TaskCompletionSource<Any>()
        val second = TaskCompletionSource<Any>()
        // Two mutations of the same document in one write emit a single key, since each emitted
        // entry is a set.
        run(client, listOf(g4.h_2().apply { a = "doc/1" }, g4.h_2().apply { a = "doc/1" }), first, 17)
        run(client, listOf(g4.h_2().apply { a = "doc/2" }), second, 17)
        // Waiters are stored per user, then per batch id, and the ids count up from 1.
        assertEquals(mapOf("user-1" to mapOf(1 to first, 2 to second)), engine.i)
        assertEquals(listOf(setOf("doc/1"), setOf("doc/2")), engine.emitted)
        // Batch ids reach the remote store's pipeline in write order.
        assertEquals(listOf(1, 2), engine.b.pipeline)
    }

    @Test
    fun standInsReceiveTheirArguments() {
        val calls = mutableListOf<Any?>()
        val view = View(context)
        val activity = android.app.Activity()
        // Each row holds a type, a target, two arguments and the prefix that the logged call must
        // start with.
        val logged = listOf(
            listOf(2, com.inmobi.media.C3_2(), FrameLayout(context), com.inmobi.media.Mo(), "C3_2.a("),
            listOf(3, com.inmobi.media.pi(), "https://ad.test", com.inmobi.media.Ca(), "Ca.a("),
            listOf(4, com.inmobi.media.Nj(), android.widget.ImageView(context), T5.f_2(), "Kj.a("),
            listOf(5, com.inmobi.media.l1_2(), com.inmobi.media.Uk(), com.inmobi.ads.InMobiAdRequestStatus(), "Uk.a("),
            listOf(7, com.inmobi.media.l1_2(), g6.a_2(), g6.l_2(), "l1_2.a("),
            listOf(8, com.inmobi.media.l1_2(), "https://ad.test", com.inmobi.media.pi(), "l1_2.a("),
            listOf(9, com.inmobi.media.qa(), com.inmobi.media.sa(), activity, "qa.a("),
            listOf(10, com.inmobi.media.qa(), com.inmobi.media.pi(), context, "qa.a("),
            listOf(11, com.inmobi.media.core.config.models.AdConfig.WebAssetCacheConfig(), com.inmobi.media.to(), context, "to.a("),
            listOf(16, ads_mobile_sdk.m03(), hashMapOf("k" to "v"), context, "m03.a("),
            listOf(18, com.ironsource.B2_2(), view, FrameLayout.LayoutParams(1, 2), "B2_2.O("),
            listOf(21, com.ironsource.S1(), "placement", com.ironsource.S1.d_2(), "S1\$c.b("),
            listOf(22, activity, "placement", com.ironsource.Va(), "Va.g("),
            listOf(23, com.ironsource.Va(), com.unity3d.mediation.LevelPlayAdError(), com.unity3d.mediation.LevelPlayAdInfo(), "Va.e("),
            listOf(24, com.ironsource.Va(), com.unity3d.mediation.rewarded.LevelPlayReward(), com.unity3d.mediation.LevelPlayAdInfo(), "Va.k("),
            listOf(25, com.ironsource.W2_2(), view, view, "W2_2\$a.i("),
            listOf(26, com.ironsource.Yb(), com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData(),
                com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder(), "Yb.Q("),
            listOf(27, com.ironsource.a3_2(), com.ironsource.H9(), com.ironsource.e8(), "a3_2.c("),
            listOf(29, com.ironsource.oe(), context, com.ironsource.ae(), "oe\$d.b("),
        )
        // Each run must leave its call as the latest log line.
        for ((type, target, arg1, arg2, call) in logged) {
            run(target, arg1, arg2, type as Int)
            val args = when (type) {
                // Types 3, 8 and 22 log the second argument before the first.
                3, 8, 22 -> listOf(target, arg2, arg1)
                // Type 16 leaves the target out of the log.
                16 -> listOf(arg1, arg2)
                else -> listOf(target, arg1, arg2)
            }
            // The expected text is the prefix, then the arguments joined by comma and space, then
            // a closing parenthesis.
            assertEquals(call as String + args.joinToString() + ")", ShadowLog.getLogs().last().msg)
        }
        // The types from here on call a listener instead of logging, and calls records what each
        // listener receives.
        val ids = JSONObject()
        run(object : InMobiUnifiedIdInterface {
            override fun onFetchCompleted(ids: JSONObject?, error: Error?) { calls += ids }
        }, ids, null, 6)
        val init = object : InitListener { override fun onInitSuccess() { calls += "init" } }
        // Type 20 ends in the init listener's onInitSuccess.
        run(com.unity3d.ironsourceads.InitRequest(), context, init, 20)
        val impression = com.ironsource.U8()
        // Type 28 passes the impression data on to the listener.
        run(com.ironsource.h2_2(), object : ImpressionDataListener {
            override fun onImpressionSuccess(data: Any?) { calls += data }
        }, impression, 28)

        val ce = com.ironsource.ce()
        // Type 19 also reaches onInitSuccess of the listener passed as the first argument.
        run(ce, init, ce, 19)
        // All four listeners were called, in the order the tasks ran.
        assertEquals(listOf(ids, "init", impression, "init"), calls)
    }
}
