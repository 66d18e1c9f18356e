/*
 * Runs DispatchTask once per kind number with two arguments and checks where they end up: request
 * callbacks, value and event handlers, a sync engine switching users, a countdown view, a local
 * cache's references and target states, a player's playback updates, messages, decoder and audio
 * events, and third-party SDK hooks whose calls appear in the log. The test drains any work handed
 * to an executor or the main Looper before it checks.
 */
package request

import analyticsevents.Analytics
import auth.Account
import buffers.ReadBuffer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.protobuf.ByteString
import countdown.CountdownController
import errors.ErrorCode
import errors.StoreException
import events.Event
import local.DocReference
import local.LocalCache
import local.TargetChange
import local.TargetState
import media.MediaTimeline
import model.DocKey
import mutations.Mutation
import mutations.MutationGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import playback.PlaybackFailure
import playback.PlaybackState
import playback.PlayerImpl
import playback.PlayerMessage
import playback.PlaylistTimeline
import playback.SourceHolder
import renderers.RendererHolder
import services.AudioConfig
import services.AudioRenderer
import services.EventDispatcher
import services.PlayerListener
import source.PeriodId
import sync.RemoteStore
import sync.StoreClient
import sync.SyncEngine
import updates.PlaybackInfoUpdate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new task, so only the objects passed in carry state from one call to the
     * next.
     */
    private fun run(field: Int, value: Any?, value2: Any?) = DispatchTask(field, value, value2).run()

    @Test
    fun redirectAndReadReachTheCallbackOnTheRequestsExecutor() {
        val seen = mutableListOf<Any?>()
        val queued = mutableListOf<Runnable>()
        val callback = object : RequestCallback {
            override fun onRedirectReceived(info: RedirectInfo, accessToken: String?) { seen.addAll(listOf(info, accessToken)) }
            override fun onReadCompleted(buffer: ReadBuffer) { seen += String(buffer.bytes, 0, buffer.length) }
        }
        // The executor lambda only collects runnables, so kinds 0 and 1 reach the callback only
        // when the test runs the queue.
        val state = UrlRequestState("token-1", RequestExecutor(callback) { queued += it }, "body".byteInputStream())
        val info = RedirectInfo()
        run(0, state, info)
        // The 3-byte buffer over the stream "body" is filled with "bod", and the callback reads
        // exactly buffer.length bytes.
        run(1, state, ReadBuffer(ByteArray(3)))
        assertTrue(seen.isEmpty())
        queued.forEach { it.run() }
        // The redirect arrives with the state's token, and the callbacks run in the order they
        // were queued.
        assertEquals(listOf(info, "token-1", "bod"), seen)
    }

    @Test
    fun valueAndEventAreHandedOn() {
        var value = 0
        // Kind 4 hands the provider's value, 7, to the listener, while kind 6 hands on the same
        // Event instance, hence assertSame.
        run(4, mediautil.IntProvider { 7 }, listeners.IntListener { value = it })
        val event = Event()
        var handled: Event? = null
        run(6, handlers.EventTarget { handled = it }, event)
        assertEquals(7, value)
        assertSame(event, handled)
    }

    @Test
    fun credentialChangeCancelsWaitersAndEmitsBothUsersPendingDocuments() {
        val alice = Account("alice")
        val bob = Account("bob")
        val cache = LocalCache(alice)
        // alice owns batch 1 on a/1 and bob owns batch 2 on b/1 and a/1; switching back leaves
        // alice as the cache's user.
        cache.mutationQueue.batches += MutationGroup(1, listOf(Mutation(DocKey("a/1"))))
        cache.switchUser(bob)
        cache.mutationQueue.batches += MutationGroup(2, listOf(Mutation(DocKey("b/1")), Mutation(DocKey("a/1"))))
        cache.switchUser(alice)
        cache.documents.docs[DocKey("b/1")] = "doc b"
        val engine = SyncEngine(cache, RemoteStore(networkEnabled = true), alice)
        val waiter = TaskCompletionSource<Any>()
        engine.pendingWriteTasks[1] = mutableListOf(waiter)

        // Passing the current user leaves the waiter and the emitted list alone but still restarts
        // the remote store once.
        run(11, StoreClient(engine), alice)
        assertEquals(1, engine.pendingWriteTasks.size)
        assertTrue(engine.emitted.isEmpty())
        assertEquals(1, engine.remoteStore.restarts)

        run(11, StoreClient(engine), bob)
        // A different user cancels every pending-write waiter with CANCELLED and clears the map.
        // It then moves the engine, the mutation queue and the index to bob and starts the queue.
        assertEquals(ErrorCode.CANCELLED, (waiter.exception as StoreException).code)
        assertTrue(engine.pendingWriteTasks.isEmpty())
        assertEquals(bob, engine.currentUser)
        assertEquals(listOf(bob, bob, true), listOf(cache.mutationQueue.user, cache.indexedUser, cache.mutationQueue.started))
        // One map is emitted, keyed by the documents of both users' batches, a/1 and b/1: b/1 is
        // found as "doc b", and a/1, which has no entry in the documents, maps to null.
        assertEquals(listOf(mapOf(DocKey("a/1") to null, DocKey("b/1") to "doc b")), engine.emitted)
        engine.remoteStore.networkEnabled = false
        // With the network off, the restart count is 2 after the three calls.
        run(11, StoreClient(engine), alice)
        assertEquals(2, engine.remoteStore.restarts)
    }

    @Test
    fun countdownShowsTheSecondsLeftThenFinishesAndStops() {
        var finished = 0
        val controller = CountdownController(context, 2) { finished++ }
        controller.show()
        val label = controller.view!!.label
        // With 2 seconds, the first idle already shows 1 s, and each further second takes one off:
        // 1, then 0, then the finish callback and a null view.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Closing in 1 s", label.text.toString())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("Closing in 0 s", label.text.toString())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, finished)
        assertNull(controller.view)
        // Five more seconds leave finished at 1, so nothing ticks after the finish.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(1, finished)
    }

    @Test
    fun referencesFollowTargetChangesAndTargetStatesPersistWhenDue() {
        val cache = LocalCache(Account("u"))
        val a = DocKey("a")
        val b = DocKey("b")
        // Target 5 has a stored state, and its fifth argument, 7,000,000, is what the saved state
        // later reports as lastLimboFreeSnapshotVersion.
        cache.targetStates[5] = TargetState(null, 5, 1, null, 7_000_000, 0, ByteString.EMPTY, null)
        // Two changes go in one list: the first adds a and b to target 5 with the flag true, and
        // the second removes a with the flag false.
        run(24, cache, arrayListOf(TargetChange(5, listOf(a, b), emptyList(), true), TargetChange(5, emptyList(), listOf(a), false)))
        // Both indexes, by key and by target, hold only b's reference, and a's removal reaches the
        // persistence's reference tracker.
        assertEquals(listOf(DocReference(b, 5)), cache.references.byKey.toList())
        assertEquals(listOf(DocReference(b, 5)), cache.references.byTarget.toList())
        assertEquals(setOf(a), cache.persistence.referenceTracker().removed)
        val saved = cache.targetStore.saved.getValue(5)
        assertEquals(7_000_000L, saved.lastLimboFreeSnapshotVersion)
        // The saved state is the same object that the cache's targetStates now holds.
        assertSame(saved, cache.targetStates[5])

        cache.targetStates[6] = TargetState(null, 6, 1, null, 1, 0, ByteString.copyFromUtf8("t"), null)
        // Target 6 gets the flag false and nothing added or removed, and it is not written to the
        // target store.
        run(24, cache, arrayListOf(TargetChange(6, emptyList(), emptyList(), false)))
        assertNull(cache.targetStore.saved[6])
        // A change for target 9, which has no state, fails with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(24, cache, arrayListOf(TargetChange(9, emptyList(), emptyList(), false))) }

        // Kind 25 passes the bytes to the mutation queue as its written stream token.
        run(25, cache, ByteString.copyFromUtf8("stream"))
        assertEquals("stream", cache.mutationQueue.writtenToken!!.toStringUtf8())
    }

    @Test
    fun playbackUpdateWaitsForAcksThenReportsTheWindowPosition() {
        val old = PlaybackState(MediaTimeline(mapOf("p0" to 0L)), PeriodId("p0"), 0, 0)
        val player = PlayerImpl(old, listOf(SourceHolder(MediaTimeline(emptyMap())), SourceHolder(MediaTimeline(emptyMap()))), Analytics())
        // Two acknowledgements are pending and each update below brings one as its second
        // argument, so the first update leaves the state unchanged.
        player.pendingOperationAcks = 2
        val child = MediaTimeline(mapOf("p1" to 500_000L))
        val new = PlaybackState(PlaylistTimeline(arrayOf(MediaTimeline(emptyMap()), child)), PeriodId("p1"), 2_000_000, 0)
        run(26, player, PlaybackInfoUpdate(new, 1, true, 4))
        assertSame(old, player.playbackState)
        run(26, player, PlaybackInfoUpdate(new, 1, false, 0))
        assertSame(new, player.playbackState)
        // The second update applies the new state and gives holder 1 the playlist's child timeline
        // at index 1. It keeps reason 4 from the first update. The reported position is 2,000,000
        // plus p1's offset of 500,000 in its window, which gives 2,500,000.
        assertSame(child, player.sourceHolders[1].timeline)
        assertEquals(4 to 2_500_000L, player.lastDiscontinuity)

        val empty = PlaybackState(MediaTimeline(emptyMap()), PeriodId("p1", adGroupIndex = 0), 3, 0)
        player.maskingWindowIndex = 2
        run(26, player, PlaybackInfoUpdate(empty, 0, true, 1))
        // This update carries no acknowledgement and takes effect. With an empty timeline, the
        // masking index and position reset to -1 and 0, and the discontinuity reports the state's
        // own position, 3.
        assertEquals(listOf(-1, 0L, 1 to 3L), listOf(player.maskingWindowIndex, player.maskingPositionMs, player.lastDiscontinuity))
    }

    @Test
    fun messagesEventsAndAudioConfigReachTheirTargets() {
        val handled = mutableListOf<Any?>()
        val message = PlayerMessage({ type, payload -> handled.addAll(listOf(type, payload)) }, 3, "x")
        // Kind 27 calls the message's handler with its type and payload and marks the message
        // processed. A PlaybackFailure from the handler comes out as a RuntimeException, yet that
        // message is still marked processed.
        run(27, null, message)
        assertTrue(message.isProcessed)
        val failing = PlayerMessage({ _, _ -> throw PlaybackFailure("bad") }, 1, null)
        assertThrows(RuntimeException::class.java) { run(27, null, failing) }
        assertTrue(failing.isProcessed)

        val state = PlaybackState(MediaTimeline(emptyMap()), PeriodId("p"), 0, 0)
        val player = PlayerImpl(state, emptyList(), Analytics())
        player.analytics.periodQueue.readingPeriod = PeriodId("p")
        player.analytics.listeners += analyticsevents.AnalyticsListener { time, id -> handled.addAll(listOf(time.first, id)) }
        val listener = PlayerListener(player)
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        // After the main looper is idled, kind 28 has led the player's analytics listeners to
        // receive the reading period p and 1013.
        run(28, EventDispatcher(handler, listener), playback.DecoderStats())
        val config = AudioConfig()
        run(29, RendererHolder(AudioRenderer(EventDispatcher(handler, listener))), config)
        run(29, RendererHolder(AudioRenderer(EventDispatcher(null, listener))), AudioConfig())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(3, "x", PeriodId("p"), 1013), handled)
        // The listener ends with the first config, the one sent through a dispatcher that has a
        // Handler.
        assertSame(config, listener.audioConfig)
    }

    @Test
    fun standInsGetTheirArguments() {
        var inmobiError: Error? = null
        run(2, com.inmobi.sdk.SdkInitializationListener { inmobiError = it }, "no network")
        val service = Robolectric.setupService(JobInfoSchedulerService::class.java)
        run(3, service, android.app.job.JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null))
        assertTrue(shadowOf(service).isJobFinished)
        run(5, com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd(), com.ironsource.mediationsdk.logger.IronSourceError())
        run(7, Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).get(), androidx.activity.OnBackPressedDispatcher())
        run(8, ads_mobile_sdk.i03(), ads_mobile_sdk.qh2())
        run(9, ads_mobile_sdk.jt1(), "signal")
        var ran = 0
        // Kinds 10 and 13 each run their runnable, so ran ends at 2, and kind 13 also counts the
        // latch down to 0.
        run(10, 250, Runnable { ran++ })
        val latch = CountDownLatch(1)
        run(13, Runnable { ran++ }, latch)
        run(14, com.ironsource.sdk.controller.v_2(), "ctrl")
        run(15, com.kpadplayer.general.utils.KPAsyncTask(), "result")
        run(16, mapOf("id" to "1"), com.ironsource.x5())
        val got = mutableListOf<String?>()
        run(17, com.unity3d.ads.IUnityAdsLoadListener { got += it }, "placement")
        run(18, com.unity3d.services.ads.gmascar.managers.BiddingBaseManager(), com.unity3d.services.ads.gmascar.models.BiddingSignals())
        run(19, com.unity3d.services.ads.gmascar.managers.BiddingBaseManager(), "token")
        run(20, com.unity3d.services.ads.operation.show.ShowOperationState(), "shown")
        run(21, com.unity3d.services.ads.operation.show.ShowOperationState(), com.unity3d.ads.UnityAds.UnityAdsShowCompletionState.COMPLETED)
        run(22, com.unity3d.ads.InitializationListener { got += it }, "ready")
        run(23, com.unity3d.ads.IUnityAdsInitializationListener { got += it }, "failed")

        assertEquals("no network", inmobiError!!.message)
        assertEquals(listOf(2L, 0L), listOf(ran.toLong(), latch.count))
        assertEquals(listOf("placement", "ready", "failed"), got)
        // Hooks with no visible result are checked through log lines. Each line starts with the
        // receiving class, the method and an opening parenthesis, with the arguments printed as
        // given, as in "vb3.a(250)" or "InlineStoreActivity.b({id=1}".
        val logs = ShadowLog.getLogs().map { it.msg }
        for (call in listOf("LevelPlayNativeAd.e(", "addObserverForBackInvoker(", "i03.b(", "jt1.a(", "vb3.a(250)", "v_2.f(", "KPAsyncTask.a(",
            "InlineStoreActivity.b({id=1}", "BiddingBaseManager.a(", "BiddingBaseManager.b(", "ShowOperationState.b(", "ShowOperationState.d(")) {
            assertTrue(call, logs.any { it.startsWith(call) })
        }
    }
}
