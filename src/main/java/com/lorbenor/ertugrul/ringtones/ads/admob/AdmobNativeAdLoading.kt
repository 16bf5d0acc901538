package com.lorbenor.ertugrul.ringtones.ads.admob

import android.app.Activity
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Builds an ad loader for [adUnitId], attaches the native ad callback, the ad listener and the
 * native ad options, then loads a single ad request.
 *
 * Failures while attaching the native ad callback or the options are only logged.
 *
 * @param activity         Host [Activity] used as the ad loader context.
 * @param adUnitId         AdMob ad unit ID string to load.
 * @param listener         Passed on to the ad listener.
 * @param adOptions        Passed on to the ad listener together with [listener].
 */
internal fun loadNativeAds(
    activity: Activity,
    adUnitId: String,
    listener: AdmobNativeAdListener,
    adOptions: AdmobNativeAdOptions
) {
    val builder = AdLoader.Builder(activity, adUnitId)
    // If the native ad callback cannot be attached, the failure is only logged and the loader is
    // still built and loaded.
    try {
        builder.forNativeAd(NativeAdCacheListener())
    } catch (e: RemoteException) {
        Log.w("AdmobNativeAdLoading", "Failed to add google native ad listener", e)
    }

    // The listener is attached even when the step above failed.
    builder.withAdListener(NativeAdReportListener(listener, adOptions))

    // Failure here is also only logged, so the load below may run without these options.
    try {
        builder.withNativeAdOptions(NativeAdOptions.Builder().build())
    } catch (e: RemoteException) {
        Log.w("AdmobNativeAdLoading", "Failed to specify native ad options", e)
    }

    // Each call sends exactly one ad request.
    builder.build().loadAd(AdRequest.Builder().build())
}
