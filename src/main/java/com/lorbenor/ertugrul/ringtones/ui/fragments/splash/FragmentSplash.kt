/*
 * Splash screen logic: once the view exists, it starts a remote config check and observes the
 * splash view model, and sets a flag when each one reports back. When the config arrives, it may
 * preload the language screen's native ad. While the fragment is resumed, a runnable built around
 * this fragment is posted to the main-thread handler, and it is removed on pause so a pending run
 * is dropped. Leaving the splash goes through moveNext, which opens MainActivity and finishes the
 * host SplashActivity.
 */
package com.lorbenor.ertugrul.ringtones.ui.fragments.splash

import android.content.Intent
import android.os.Handler
import android.os.Looper
import ads.AdManager
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.ads.admob.AdmobNativeAdListener
import com.lorbenor.ertugrul.ringtones.ads.admob.AdmobNativeAdOptions
import com.lorbenor.ertugrul.ringtones.ads.admob.loadNativeAds
import com.lorbenor.ertugrul.ringtones.databinding.FragmentSplashBinding
import com.lorbenor.ertugrul.ringtones.ui.activities.MainActivity
import com.lorbenor.ertugrul.ringtones.ui.activities.SplashActivity
import com.lorbenor.ertugrul.ringtones.ui.fragments.base.BaseFragment
import config.RemoteConfigValues

class FragmentSplash : BaseFragment<FragmentSplashBinding>(R.layout.fragment_splash) {

    /**
     * Turns true only inside the remote config callback; each new fragment instance starts at
     * false.
     */
    var remoteConfigFetched = false
    var viewModelReady = false
    var retryCount = 0
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    private val moveNextRunnable = FragmentSplashMoveNext(this)
    
    override fun onViewCreatedOneTime() {
        appContainer.remoteConfigManager.checkRemoteConfig {
                Log.d("REMOTE_CONFIG", "fetchSuccessfully")
                remoteConfigFetched = true
                loadLanguageScreenAd()
        }
        // Any emission marks the view model ready; the emitted value itself is ignored.
        appContainer.splashViewModel().observe {
                viewModelReady = true
        }
    }

    /** True until the language screen's Continue has been taken once. */
    fun isFirstRun() = appContainer.preferences().sharedPreferences.getBoolean("showFirstScreen", true)

    // The language screen shows a native ad when the config asks for one and that screen is still
    // to come.
    private fun loadLanguageScreenAd() {
        // Both conditions must hold: a nonzero config value and the showFirstScreen preference
        // still true.
        if (RemoteConfigValues.nativeLanguage != 0 && isFirstRun()) {
            loadNativeAds(requireActivity(), AdManager.NATIVE_LANGUAGE_AD_UNIT, object : AdmobNativeAdListener {
                // The listener only logs the loaded placement here.
                override fun onNativeAdLoaded(adOptions: AdmobNativeAdOptions) {
                    Log.d("AdsInformation", "native ad loaded for ${adOptions.placement}")
                }
            }, AdmobNativeAdOptions("nativeLanguage"))
        }
    }

    override fun onFragmentStart() {

    }

    override fun onResume() {
        super.onResume()
        // Posting rather than running directly defers the work until after onResume returns.
        handler.post(moveNextRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the post in onResume so nothing queued runs while the fragment is paused.
        handler.removeCallbacks(moveNextRunnable)
    }

    override fun onFragmentStop() {
    }

    override fun onFragmentDestroyView() {
    }

    // Callback that replaces the splash screen with MainActivity.
    fun moveNext(): () -> Unit = {
        lifecycleScope.launchWhenStarted {
            // The coroutine can resume after the fragment is detached, so this guards the activity
            // cast and navigation.
            if (isAdded) {
                val act = activity as SplashActivity
                act.startActivity(Intent(act, MainActivity::class.java))
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                act.finish()
            }
        }
    }

    companion object {
        const val STATE_INIT = 0
    }
}
