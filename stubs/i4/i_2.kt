// Stand-in for the Firestore SDK's call executor, which runs callbacks on the async queue.
package i4

import java.util.concurrent.Executor

class i_2(private val queue: j4.f_2) : Executor {
    override fun execute(task: Runnable) = queue.b(task)
}

/** Hands a new channel to its call provider. */
class m_2(private val provider: B3.r_2, private val channel: Any, kind: Int) : Runnable {
    override fun run() {
        provider.a = channel
    }
}
