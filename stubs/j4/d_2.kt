// Stand-in for the Firestore SDK's queue executor: one background thread.
package j4

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class d_2 : Executor by Executors.newSingleThreadExecutor()
