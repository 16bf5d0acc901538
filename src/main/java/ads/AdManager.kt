/*
 * Fetches interstitial ads into AdCache. The first request goes out when the manager is built, and
 * each later call to loadInterstitial starts a fresh one. A successful load overwrites the cached
 * ad. A failed load leaves the cache as it was, because only onAdLoaded is handled.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Loads interstitial ads into [AdCache]; the first load starts when the manager is created. */
class AdManager(private val context: Context) {
    init {
        loadInterstitial()
    }

    /**
     * Each call is a new asynchronous request, and a second call before the first returns can
     * overwrite the cache twice.
     */
    fun loadInterstitial() {
        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    AdCache.interstitialAd = interstitialAd
                }
            })
    }

    companion object {
        const val INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/1033173712"
        const val NATIVE_LANGUAGE_AD_UNIT = "ca-app-pub-3940256099942544/2247696110"
    }
}
