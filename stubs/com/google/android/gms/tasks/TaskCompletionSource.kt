// Stand-in for Google Play services' task completion source.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    var exception: Exception? = null
        private set

    /**
     * Play services' source also has setResult, the trySet variants and getTask; only setException
     * is imitated.
     */
    fun setException(error: Exception) {
        check(exception == null) { "Task is already complete" }
        exception = error
    }
}
