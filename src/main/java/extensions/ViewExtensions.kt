@file:JvmName("ViewExtensions")

package extensions

import android.os.SystemClock
import android.view.View

/** Taps closer together than this run the action only once. */
const val DEBOUNCE_INTERVAL_MS = 600L

/** Runs [action] on a click, unless the previous accepted click was less than the interval ago. */
fun View.setDebouncedClickListener(action: () -> Unit) {
    var lastClickTime = -DEBOUNCE_INTERVAL_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= DEBOUNCE_INTERVAL_MS) {
            lastClickTime = now
            action()
        }
    }
}
