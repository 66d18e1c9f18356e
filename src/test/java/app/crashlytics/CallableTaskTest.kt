/*
 * Drives CallableTask with a source object and a kind number, and checks what each kind returns.
 * Kind 0 reports whether a crash happened, 1 fetches settings over HTTP, 2 to 7 and 9 to 15 unwrap
 * values, run a Runnable or wrap web-view interfaces, 8 builds a channel, and 16 reads a JSON
 * settings file.
 */
package app.crashlytics

import ads_mobile_sdk.ak
import ads_mobile_sdk.hi3
import ads_mobile_sdk.jg
import ads_mobile_sdk.jl0
import ads_mobile_sdk.ls0
import ads_mobile_sdk.ul0
import com.sun.net.httpserver.HttpServer
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CallableTaskTest {
    /**
     * Each test gets a fresh temporary folder, which is deleted afterwards.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * Builds a task for one source and kind, and runs it on the calling thread.
     */
    private fun call(source: Any?, kind: Int) = CallableTask(source, kind).call()

    @Test
    fun crashMarkerIsDeletedAndCountsOnceElseSessionCrashDataDecides() {
        // The file store and the crash marker share the temporary folder, so the marker file sits
        // at its root.
        val files = N3.c_2().apply { c = folder.root }
        val core = CrashlyticsCore().apply { crashMarker = i3.Q_2().apply { b = "crash_marker"; c = files }; crashFiles = files; session = CrashSession().apply { sessionId = "s1" } }
        val owner = CrashlyticsHolder().also { it.core = core }
        val marker = File(folder.root, "crash_marker").apply { createNewFile() }

        // A marker that is present makes kind 0 return true and deletes the marker.
        assertEquals(true, call(owner, 0))
        assertFalse(marker.exists())
        // With the marker gone and no session files, the answer is false, so one marker counts
        // only once.
        assertEquals(false, call(owner, 0))
        File(folder.root, "s1").mkdir()
        File(folder.root, "s1/crash").createNewFile()
        // A crash file under the session folder s1 makes the answer true again.
        assertEquals(true, call(owner, 0))
        core.session = null
        // Without a session there is no folder to check, so the answer is false even though
        // s1/crash still exists.
        assertEquals(false, call(owner, 0))
    }

    @Test
    fun settingsFetchReturnsTheJsonOf200AndNullOtherwise() {
        // Port 0 lets the system pick a free port; the handler records the query and the app-id
        // header it receives.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var seen = ""
        server.createContext("/settings") { exchange ->
            seen = exchange.requestURI.query + " " + exchange.requestHeaders.getFirst("X-CRASHLYTICS-GOOGLE-APP-ID")
            val ok = exchange.requestURI.path.endsWith("ok")
            // A path ending in ok gets a 200 with a JSON body. Any other path gets a 500 with no
            // body, since a length of -1 means no response body.
            val body = if (ok) """{"cache_duration":60}""".toByteArray() else ByteArray(0)
            exchange.sendResponseHeaders(if (ok) 200 else 500, if (ok) body.size.toLong() else -1)
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}/settings"
            val data = P3.e_2().apply { appId = "app-1"; instanceId = "inst-2" }
            // Builds the source for kind 1 from the request data and a SettingsClient pointed at
            // the given url.
            fun fetch(url: String) = call(P1.f_2().apply { c = D1.k_2().apply { c = data; g = SettingsClient().apply { this.url = url } } }, 1)
            val settings = fetch("$base/ok") as org.json.JSONObject
            assertEquals(60, settings.getInt("cache_duration"))
            // The query carries only the instance id, and the header carries the app id.
            assertEquals("instance=inst-2 app-1", seen)
            // A 500 reply gives null.
            assertNull(fetch("$base/fail"))
            server.stop(0)
            // Once the server has stopped, the failed connection also gives null rather than
            // throwing.
            assertNull(fetch("$base/ok"))
        } finally {
            // Stops the server if an assertion fails before the first stop.
            server.stop(0)
        }
    }

    @Test
    fun deferredValuesRunnablesAndAdapters() {
        // Kinds 2 to 6 each return the value their wrapper was built with.
        assertEquals(listOf("a", "b", "c", "d", "e"), listOf(call(hi3("a"), 2), call(jg("b"), 3),
            call(jl0("c"), 4), call(ls0("d"), 5), call(ul0("e"), 6)))
        assertTrue(call(b.M4_2(), 7) is ak)
        assertEquals("f", call(io.appmetrica.analytics.impl.n0_2("f"), 9))
        var ran = false
        // Kind 10 runs the Runnable and returns null.
        assertNull(call(Runnable { ran = true }, 10))
        assertTrue(ran)
        assertEquals("g", call(t4.h_2("g"), 15))
        val proxy = object : JsReplyProxyBoundaryInterface {}
        val navigation = object : WebViewNavigationBoundaryInterface {}
        val page = object : WebViewPageBoundaryInterface {}
        val renderer = object : WebViewRendererBoundaryInterface {}
        // For kinds 11 to 14, the result's a field is the same object that was passed in.
        assertSame(proxy, (call(proxy, 11) as t1.f_2).a)
        assertSame(navigation, (call(navigation, 12) as t1.g_2).a)
        assertSame(page, (call(page, 13) as t1.i_2).a)
        assertSame(renderer, (call(renderer, 14) as t1.C_2).a)
    }

    @Test
    fun channelIsMadeForFirestoreWithOptionsThatCarryTheExecutorAndQueue() {
        val context = RuntimeEnvironment.getApplication()
        val queue = j4.f_2()
        val executor = i4.i_2(queue)
        // The provider gets the app context, the queue, and an executor built on that queue.
        val provider = B3.r_2().apply { e = context; b = queue; f = executor }

        val channel = call(provider, 8) as I5.b_2
        // The channel targets firestore.googleapis.com and keeps the app context.
        assertEquals("firestore.googleapis.com", channel.target)
        assertSame(context, channel.context)
        // After the call, the provider holds call options with the executor, the queue's a, and an
        // ASYNC value under the options key.
        val options = provider.c as H5.d_2
        assertSame(executor, options.executor)
        assertSame(queue.a, options.queue)
        assertEquals(P5.a_2.ASYNC, options.options[P5.b_2.a])
        val drained = CountDownLatch(1)
        // The queue must still run a submitted block after the channel is built; the test waits at
        // most 5 seconds.
        queue.b { drained.countDown() }
        assertTrue(drained.await(5, TimeUnit.SECONDS))
        // The provider also keeps the very channel that was returned.
        assertSame(channel, provider.a)
    }

    @Test
    fun settingsFileIsReadFromTheAppsFilesOrGivesNull() {
        val context = RuntimeEnvironment.getApplication()
        // Mode 0 writes a private file in the app's files directory.
        context.openFileOutput("settings.json", 0).use { it.write("""{"mode":"fast"}""".toByteArray()) }
        val settings = call(u4.n_2().apply { a = context; b = "settings.json" }, 16) as u4.e_2
        assertEquals("fast", settings.values.getString("mode"))
        // A missing file and a truncated JSON file both give null rather than an exception.
        assertNull(call(u4.n_2().apply { a = context; b = "missing.json" }, 16))
        context.openFileOutput("broken.json", 0).use { it.write("{".toByteArray()) }
        assertNull(call(u4.n_2().apply { a = context; b = "broken.json" }, 16))
    }
}
