// Stand-in for Google Play services Tasks (not served by the registries here): a task that is
// already complete when it is handed out, with only the members this project calls.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T>(val result: T) {
    /** The task is complete, so the listener runs at once. */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}
