package com.lorbenor.ertugrul.ringtones.ads.admob

import ads.AdCache
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAd

/** Told when a native ad requested by [loadNativeAds] has loaded. */
interface AdmobNativeAdListener {
    fun onNativeAdLoaded(adOptions: AdmobNativeAdOptions)
}

/** The options a native ad request was made with; handed back to its [AdmobNativeAdListener]. */
class AdmobNativeAdOptions(val placement: String)

/** Keeps each loaded native ad in [AdCache.nativeAd], where the screens pick it up. */
internal class NativeAdCacheListener : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdCache.nativeAd = nativeAd
    }
}

/** Reports the loader's events to the [AdmobNativeAdListener] with the request's options. */
internal class NativeAdReportListener(
    private val listener: AdmobNativeAdListener,
    private val adOptions: AdmobNativeAdOptions
) : AdListener() {
    override fun onAdLoaded() {
        listener.onNativeAdLoaded(adOptions)
    }
}
