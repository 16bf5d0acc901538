package analytics

import android.util.Log

/** Screen and error events, written to Logcat. */
object Analytics {
    private const val TAG = "Analytics"

    fun logScreen(screenName: String) {
        Log.i(TAG, "screen: $screenName")
    }

    fun logException(tag: String, e: Throwable) {
        Log.e(TAG, "$tag: $e", e)
    }
}
