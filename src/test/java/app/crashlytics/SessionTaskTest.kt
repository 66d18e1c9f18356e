/*
 * Checks both kinds of the session-log task: kind 0 writes nothing itself but queues on the
 * background worker a kind-1 copy with the same timestamp and message. Running that copy appends
 * "1000 hello" as a line. Once the session's handlingCrash flag is set, a kind-1 task appends
 * nothing.
 */
package app.crashlytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class SessionTaskTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun kind0QueuesTheWriteAndKind1AppendsItUnlessACrashIsBeingHandled() {
        val log = folder.newFile("session.log")
        val queued = mutableListOf<Runnable>()
        val core = CrashlyticsCore().apply { session = CrashSession(); logFiles = CrashlyticsCore.LogFiles().apply { writer = J3.d_2(log) } }
        // The background executor only collects runnables, so the test chooses when the queued
        // copy runs.
        val owner = CrashlyticsHolder().apply { this.core = core; workers = CrashlyticsHolder.Workers().apply { background = CrashlyticsHolder.Worker(Executor { queued += it }) } }

        SessionTask(owner, 1000L, "hello", 0).run()
        assertEquals("", log.readText())
        val copy = queued.single() as SessionTask
        assertEquals(listOf(1, 1000L, "hello"), listOf(copy.kind, copy.timestampMillis, copy.message))
        copy.run()
        assertEquals("1000 hello\n", log.readText())

        core.session.handlingCrash.set(true)
        SessionTask(owner, 2000L, "during crash", 1).run()
        assertFalse(log.readText().contains("during crash"))
    }
}
