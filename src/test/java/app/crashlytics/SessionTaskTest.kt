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
        val core = n_2().apply { n = v_2(); i = n_2.LogFiles().apply { b = J3.d_2(log) } }
        val owner = t_2().apply { h = core; p = t_2.Workers().apply { b = t_2.Worker(Executor { queued += it }) } }

        SessionTask(owner, 1000L, "hello", 0).run()
        assertEquals("", log.readText())
        val copy = queued.single() as SessionTask
        assertEquals(listOf(1, 1000L, "hello"), listOf(copy.kind, copy.timestampMillis, copy.message))
        copy.run()
        assertEquals("1000 hello\n", log.readText())

        core.n.e.set(true)
        SessionTask(owner, 2000L, "during crash", 1).run()
        assertFalse(log.readText().contains("during crash"))
    }
}
