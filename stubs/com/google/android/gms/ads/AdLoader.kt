// Stand-in for the Google Mobile Ads SDK (not served here; ads are not rebuilt): every load answers
// with a plain test ad, and showing one does nothing visible.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** Answers on the main thread, after the caller's own work, as the SDK does. */
internal fun answerLater(answer: () -> Unit) {
    Handler(Looper.getMainLooper()).post(answer)
}

open class AdListener {
    open fun onAdLoaded() {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdLoader private constructor(
    private val nativeAdListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    fun loadAd(request: AdRequest) = answerLater {
        nativeAdListener?.onNativeAdLoaded(TestNativeAd())
        adListener?.onAdLoaded()
    }

    class Builder(context: Context, adUnitId: String) {
        private var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeAdListener = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(nativeAdListener, adListener)
    }
}

private class TestNativeAd : NativeAd() {
    override val headline = "Test Ad"
    override val body = "A plain test ad from the ads stand-in."
    override val callToAction = "Open"
    override val advertiser: String? = null
    override val icon: Image = object : Image() {
        override val drawable: Drawable = ColorDrawable(Color.rgb(255, 160, 0))
    }
}
