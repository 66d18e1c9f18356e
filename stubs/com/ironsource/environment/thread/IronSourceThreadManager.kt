// Stand-in for the IronSource SDK's thread manager.
package com.ironsource.environment.thread

import java.util.concurrent.CountDownLatch

object IronSourceThreadManager {
    /** Runs [task], then counts [done] down. */
    fun b(task: Runnable, done: CountDownLatch) = try { task.run() } finally { done.countDown() }
}
