// Stand-ins for the AndroidX activity library's activity and back dispatcher.
package androidx.activity

import android.app.Activity
import android.util.Log

open class ComponentActivity : Activity() {
    companion object {
        /**
         * Only logs; AndroidX's ComponentActivity adds a lifecycle observer that links the
         * dispatcher to the back invoker.
         */
        fun `_access$addObserverForBackInvoker`(activity: ComponentActivity, dispatcher: OnBackPressedDispatcher) {
            Log.i("androidx.activity", "addObserverForBackInvoker($activity, $dispatcher)")
        }
    }
}

class OnBackPressedDispatcher
