package com.lorbenor.ertugrul.ringtones.ui.fragments.splash

import android.util.Log
import androidx.navigation.ActionOnlyNavDirections
import com.lorbenor.ertugrul.ringtones.R

/**
 * Posted by the splash while it is resumed: once the remote config has been checked and the sound
 * list has loaded, it moves on — to the language screen on the first run, else to the main
 * screen. Until then it posts itself again.
 */
class FragmentSplashMoveNext(private val fragment: FragmentSplash) : Runnable {
    override fun run() {
        if (!fragment.remoteConfigFetched || !fragment.viewModelReady) {
            fragment.retryCount++
            Log.d("FragmentSplash", "waiting (try ${fragment.retryCount})")
            fragment.handler.postDelayed(this, RETRY_DELAY_MS)
        } else if (fragment.isFirstRun()) {
            fragment.navigateTo(
                R.id.fragmentSplash,
                ActionOnlyNavDirections(R.id.action_fragmentSplash_to_fragmentSplashLanguage)
            )
        } else {
            fragment.moveNext()()
        }
    }

    companion object {
        const val RETRY_DELAY_MS = 100L
    }
}
