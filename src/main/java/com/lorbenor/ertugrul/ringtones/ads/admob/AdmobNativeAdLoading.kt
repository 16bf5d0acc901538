package com.lorbenor.ertugrul.ringtones.ads.admob

import android.app.Activity
import android.os.RemoteException
import com.google.android.gms.internal.ads.ds
import com.google.android.gms.internal.ads.ij
import com.google.android.gms.internal.ads.zzbjb
import ea.n_2
import p4.h_2
import q4.a_2
import y5.b_2
import y5.d_2
import y5.e_2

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
    adOptions: a_2
) {
    val builder = b_2(activity, adUnitId)
    val builderService = builder.b
    // If the native ad callback cannot be attached, the failure is only logged and the loader is
    // still built and loaded.
    try {
        builderService.y0(ij(1, n_2()))
    } catch (e: RemoteException) {
        ds.h("Failed to add google native ad listener", e)
    }

    // The listener is attached even when the step above failed.
    builder.b(h_2(listener, adOptions))

    // Failure here is also only logged, so the load below may run without these options.
    try {
        builderService.F2(
            zzbjb(
                4,
                false,
                -1,
                false,
                1,
                null,
                false,
                0,
                0,
                false,
                0
            )
        )
    } catch (e: RemoteException) {
        ds.h("Failed to specify native ad options", e)
    }

    // Each call sends exactly one ad request.
    builder.a().a(e_2(d_2(5)))
}
