/*
 * Serves as a single Runnable that switches on field to perform one deferred action with value and
 * value_2, cast to whatever that case expects. Many cases simply hand both arguments to a static
 * or instance method. The longer cases update a store client after a credential change, tick a
 * countdown that reposts this task, apply target reference changes to a local cache, merge a
 * playback info update into a player, and deliver player or audio events. Because casts happen
 * only in run, a mismatched argument type fails when the task runs, not when it is built.
 */
package request

import ads_mobile_sdk.i03
import ads_mobile_sdk.jt1
import ads_mobile_sdk.qh2
import ads_mobile_sdk.vb3
import analyticsevents.EventCallback
import android.app.job.JobParameters
import android.os.Handler
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import asserts.Assert
import auth.Account
import buffers.ReadBuffer
import callbacks.CallbackTask
import collections.PersistentSortedSet
import com.jaldania.supertransport.R
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.protobuf.ByteString
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.x5
import com.kpadplayer.general.utils.KPAsyncTask
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.InitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.core.properties.SdkProperties
import countdown.CountdownController
import errors.ErrorCode
import errors.StoreException
import events.Event
import functions.NullaryFunction
import handlers.EventTarget
import listeners.IntListener
import local.DocReference
import local.LocalCache
import local.LocalCacheTask
import local.TargetChange
import local.TargetState
import logging.Logger
import media.MediaTimeline
import mediautil.Diagnostics
import mediautil.IntProvider
import model.DocKey
import mutations.Mutation
import mutations.MutationGroup
import playback.DecoderStats
import playback.PlaybackFailure
import playback.PlaybackState
import playback.PlayerImpl
import playback.PlayerMessage
import playback.PlaylistTimeline
import playback.SourceHolder
import renderers.RendererHolder
import services.AudioConfig
import services.AudioRenderer
import services.EventDispatchTask
import services.EventDispatcher
import source.PeriodId
import sync.StoreClient
import updates.PlaybackInfoUpdate
import views.CountdownView
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CountDownLatch

/** Runnable whose behaviour is selected by [field], working on [value] and [value_2]. */
class DispatchTask(val field: Int, val value: Any?, val value_2: Any?) : Runnable {
    override fun run() {
        when (field) {
            0 -> {
                val state = value as UrlRequestState
                val accessToken = state.accessToken
                val executor = state.executor
                // Looks up the executor from the request state and runs the redirect callback
                // through it, tagged "onRedirectReceived".
                executor.execute(CallbackTask(executor, value_2 as RedirectInfo, accessToken, 3), "onRedirectReceived")
            }
            1 -> {
                val state = value as UrlRequestState
                val buffer = value_2 as ReadBuffer
                // Hands a step carrying the buffer back to the request state, tagged "read", so
                // the read is driven by the state's own submission path.
                state.submit(RequestStep(state, buffer, 2), "read")
            }
            2 -> InMobiSdk.b(value as SdkInitializationListener, value_2 as String)
            3 -> {
                val jobService = value as JobInfoSchedulerService
                // Passing false to jobFinished tells the scheduler not to reschedule this job.
                jobService.jobFinished(value_2 as JobParameters, false)
            }
            4 -> {
                // Reads the provider only when the task runs, so the listener receives the value
                // current at that moment rather than when the task was built.
                val current = (value as IntProvider).get()
                (value_2 as IntListener).onValue(current)
            }
            5 -> LevelPlayNativeAd.e(value as LevelPlayNativeAd, value_2 as IronSourceError)
            6 -> (value as EventTarget).handle(value_2 as Event)
            7 -> {
                val activity = value as ComponentActivity
                val listener = value_2 as OnBackPressedDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(activity, listener)
            }
            8 -> (value as i03).b(value_2 as qh2)
            9 -> jt1.a(value as jt1, value_2 as String)
            10 -> vb3.a(value as Int?, value_2 as Runnable)
            11 -> {
                val client = value as StoreClient
                // Requires an initialised sync engine, and the hard assert fails otherwise.
                Assert.hardAssert(client.syncEngine != null, "SyncEngine not yet initialized")
                Logger.log("FirestoreClient", "Credential changed. Current user: %s", 1, (value_2 as Account).uid)
                val syncEngine = client.syncEngine
                // The comparison must happen before currentUser is overwritten, or a new user
                // would always look the same as the old one.
                val isSameUser = syncEngine.currentUser.equals(value_2 as Account)
                syncEngine.currentUser = value_2 as Account
                if (!isSameUser) {
                    // On a user change, every task waiting on pending writes is failed with
                    // CANCELLED and the map is cleared, so none of them is completed later for the
                    // other user.
                    val map = syncEngine.pendingWriteTasks
                    for (callbacks in map.entries) {
                        @Suppress("UNCHECKED_CAST")
                        val iterator = (callbacks.value as List<TaskCompletionSource<Any>>).iterator()
                        while (iterator.hasNext()) {
                            val source = iterator.next()
                            source.setException(
                                StoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    ErrorCode.CANCELLED,
                                ),
                            )
                        }
                    }
                    map.clear()
                    with(syncEngine.localStore) {
                        // Batches are read before and after switchUser so that documents touched
                        // by either user's queued mutations are re-emitted. Both start
                        // transactions run after the switch, so they work on the new user's data.
                        val oldBatches = mutationQueue.allBatches()
                        switchUser(value_2 as Account)
                        persistence.runTransaction(LocalCacheTask(this, 0), "Start IndexManager")
                        persistence.runTransaction(LocalCacheTask(this, 1), "Start MutationQueue")
                        val newBatches = mutationQueue.allBatches()
                        var changedDocKeys = DocKey.EMPTY_SET
                        val batchLists = Arrays.asList(oldBatches, newBatches)
                        for (list in batchLists) {
                            val iterator = list.iterator()
                            while (iterator.hasNext()) {
                                val batch = iterator.next() as MutationGroup
                                val mutationIterator = batch.mutations.iterator()
                                while (mutationIterator.hasNext()) {
                                    // Keys from both batch lists are inserted into one set, which
                                    // is reassigned on every insert, and the documents for that
                                    // set are then emitted.
                                    changedDocKeys = changedDocKeys.insert((mutationIterator.next() as Mutation).key)
                                }
                            }
                        }
                        syncEngine.emitChanges(documents.getAll(changedDocKeys), null)
                    }
                }
                val remoteStore = syncEngine.remoteStore
                // Streams are restarted on every credential event, for the same user too, but only
                // while the network is enabled.
                if (remoteStore.networkEnabled) {
                    Logger.log("RemoteStore", "Restarting streams for new credential.", 1)
                    remoteStore.restart()
                }
            }
            12 -> {
                // The remaining count lives in a one-element array that the reposted task shares,
                // so each tick sees the previous tick's decrement.
                val remainingSeconds = value as IntArray
                val controller = value_2 as CountdownController
                // At zero or below, the finish callback runs and the controller is dismissed, with
                // no further repost. Starting from 3, the label shows 2, then 1, then 0, and the
                // fourth tick finishes.
                if (remainingSeconds[0] <= 0) {
                    (controller.onFinished as NullaryFunction).invoke()
                    controller.dismiss()
                } else {
                    val next = remainingSeconds[0] - 1
                    remainingSeconds[0] = next
                    val view = controller.view as CountdownView?
                    if (view != null) {
                        val label = view.label
                        if (label != null) {
                            label.setText(view.context.getString(R.string.countdown_seconds_left, next))
                        }
                    }
                    // The next tick is scheduled even when the view or label is absent, but a
                    // missing task or handler stops the countdown silently.
                    val tickTask = controller.tickTask as DispatchTask?
                    if (tickTask != null) {
                        val handler = controller.handler as Handler?
                        if (handler != null) {
                            handler.postDelayed(tickTask, 1000L)
                        }
                    }
                }
            }
            13 -> IronSourceThreadManager.b(value as Runnable, value_2 as CountDownLatch)
            14 -> com.ironsource.sdk.controller.v_2.f(value as com.ironsource.sdk.controller.v_2, value_2 as String)
            15 -> KPAsyncTask.a(value as KPAsyncTask, value_2)
            16 -> {
                @Suppress("UNCHECKED_CAST")
                InlineStoreActivity.b(value as Map<String, String?>, value_2 as x5)
            }
            17 -> UnityAdsImplementation.c(value as IUnityAdsLoadListener, value_2 as String)
            18 -> BiddingBaseManager.a(value as BiddingBaseManager, value_2 as BiddingSignals)
            19 -> BiddingBaseManager.b(value as BiddingBaseManager, value_2 as String)
            20 -> ShowOperationState.b(value as ShowOperationState, value_2 as String)
            21 -> ShowOperationState.d(value as ShowOperationState, value_2 as UnityAds.UnityAdsShowCompletionState)
            22 -> SdkProperties.c(value as InitializationListener, value_2 as String)
            23 -> SdkProperties.b(value as IUnityAdsInitializationListener, value_2 as String)
            24 -> {
                val localCache = value as LocalCache
                @Suppress("UNCHECKED_CAST")
                val iterator = (value_2 as ArrayList<TargetChange>).iterator()
                while (iterator.hasNext()) {
                    val change = iterator.next()
                    val targetId = change.targetId
                    val added = change.added
                    val references = localCache.references
                    for (addedKey in added) {
                        val key = DocReference(addedKey as DocKey, targetId)
                        // The sorted sets are persistent, so insert returns a new set that must be
                        // stored back. Each reference goes into both the by-key and by-target
                        // indexes.
                        references.byKey = (references.byKey as PersistentSortedSet).insert(key)
                        references.byTarget = (references.byTarget as PersistentSortedSet).insert(key)
                    }
                    val removed = change.removed
                    for (removedKey in removed) {
                        // The reference tracker is told about every removed key before those
                        // references are taken out of the two indexes.
                        localCache.persistence.referenceTracker().removeReference(removedKey as DocKey)
                    }
                    for (removedKey in removed) {
                        val key2 = DocReference(removedKey as DocKey, targetId)
                        references.byKey = (references.byKey as PersistentSortedSet).remove(key2)
                        references.byTarget = (references.byTarget as PersistentSortedSet).remove(key2)
                    }
                    // For changes not served from cache, the target's state is copied with both
                    // version fields set to its snapshot version.
                    if (!change.fromCache) {
                        val map = localCache.targetStates
                        val targetState = map[targetId] as TargetState?
                        Assert.hardAssert(
                            targetState != null,
                            "Can't set limbo-free snapshot version for unknown target: %s",
                            targetId,
                        )
                        // The assertion above rejects an unknown target id, so the non-null
                        // assertion here only runs for a known target.
                        val snapshotVersion = targetState!!.snapshotVersion
                        val newTargetState = TargetState(
                            targetState.target,
                            targetState.targetId,
                            targetState.sequenceNumber,
                            targetState.purpose,
                            snapshotVersion,
                            snapshotVersion,
                            targetState.resumeToken,
                            targetState.expectedCount,
                        )
                        map.put(targetId, newTargetState)
                        // The new state always replaces the one in memory, but it is written to
                        // the target store only when shouldPersist accepts the old and new pair.
                        if (LocalCache.shouldPersist(targetState, newTargetState, null)) {
                            localCache.targetStore.update(newTargetState)
                        }
                    }
                }
            }
            25 -> {
                val queue = (value as LocalCache).mutationQueue
                // The stream token is set before write so that the write stores it.
                queue.streamToken = value_2 as ByteString
                queue.write()
            }
            26 -> {
                val player = value as PlayerImpl
                val update = value_2 as PlaybackInfoUpdate
                // Acknowledgements accumulate across updates, and a discontinuity flagged by an
                // earlier update stays pending until the count reaches zero.
                player.pendingOperationAcks -= update.operationAcks
                val acksDone = player.pendingOperationAcks == 0
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (acksDone) {
                    val timeline = (update.playbackState as PlaybackState).timeline
                    // Resets the masking window index and position when the timeline changes from
                    // non-empty to empty.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingPositionMs = 0
                    }
                    if (!timeline.isEmpty()) {
                        val children = (timeline as PlaylistTimeline).timelines
                        val list = Arrays.asList(*children)
                        // Child timelines map one-to-one, in order, onto the player's source
                        // holders, and checkState rejects a size mismatch.
                        Diagnostics.checkState(list.size == player.sourceHolders.size)
                        val size = list.size
                        for (i in 0 until size) {
                            (player.sourceHolders[i] as SourceHolder).timeline = list[i] as MediaTimeline
                        }
                    }
                    var positionChanged = true
                    val positionMs = if (player.pendingDiscontinuity) {
                        val state = update.playbackState as PlaybackState
                        val periodId = state.periodId
                        // No position change is reported when the new state has the same period
                        // and its requested position equals the current position.
                        if (periodId.equals(player.playbackState.periodId) &&
                            state.requestedPositionUs == player.playbackState.positionUs
                        ) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            // For a non-ad period in a non-empty timeline, the period's offset
                            // within its window is added. For example, requested 5,000,000 plus an
                            // offset of 2,000,000 gives 7,000,000. Otherwise the requested
                            // position is used as it is.
                            val startPosition = if (!timeline.isEmpty() && !periodId.isAd()) {
                                val period = player.period
                                timeline.getPeriod(
                                    periodId.uid,
                                    period,
                                )
                                state.requestedPositionUs + period.positionInWindowUs
                            } else {
                                state.requestedPositionUs
                            }
                            startPosition
                        } else {
                            -9223372036854775807L
                        }
                    } else {
                        // Without a pending discontinuity, the position is reported as unchanged
                        // and the same constant is passed as when the period and position matched.
                        positionChanged = false
                        -9223372036854775807L
                    }
                    // The flag is cleared before updateState, so a later update starts with no
                    // pending discontinuity.
                    player.pendingDiscontinuity = false
                    player.updateState(
                        update.playbackState as PlaybackState,
                        1,
                        positionChanged,
                        player.pendingDiscontinuityReason,
                        positionMs,
                        -1,
                    )
                }
            }
            27 -> {
                val message = value_2 as PlayerMessage
                try {
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The message is marked processed even when the handler throws, so anyone
                        // waiting on it is released.
                        message.markAsProcessed(true)
                    }
                } catch (e: PlaybackFailure) {
                    Diagnostics.logError(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e,
                    )
                    // A PlaybackFailure is logged and then rethrown unchecked, so it still escapes
                    // run.
                    throw RuntimeException(e)
                }
            }
            28 -> {
                val dispatcher = value as EventDispatcher
                val counters = value_2 as DecoderStats
                synchronized(counters) {}
                val listener = dispatcher.listener
                val analytics = listener.player.analytics
                // Sends event 1013 stamped with the time of the period currently being read, with
                // EventCallback(26) as the payload builder.
                analytics.sendEvent(
                    analytics.eventTime(analytics.periodQueue.readingPeriod as PeriodId),
                    1013,
                    EventCallback(26),
                )
            }
            else -> {
                val holder = value as RendererHolder
                val dispatcher = (holder.renderer as AudioRenderer).eventDispatcher
                val handler = dispatcher.handler
                // The event is posted to the dispatcher's handler, and it is dropped without
                // notice when that handler is null.
                if (handler != null) {
                    handler.post(EventDispatchTask(dispatcher, value_2 as AudioConfig, 2))
                }
            }
        }
    }
}
