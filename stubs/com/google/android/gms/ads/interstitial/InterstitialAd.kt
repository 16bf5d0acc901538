// Stand-in for the Google Mobile Ads SDK's interstitial ads (not served here; ads are not
// rebuilt): a load answers with a test ad, and show() only counts the showing.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.answerLater

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
}

class InterstitialAd private constructor() {
    var timesShown = 0
        private set

    fun show(activity: Activity) {
        timesShown++
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            answerLater { callback.onAdLoaded(InterstitialAd()) }
    }
}
