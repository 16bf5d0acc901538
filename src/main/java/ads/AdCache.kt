package ads

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/** The loaded ads, kept until a screen shows them. */
object AdCache {
    var nativeAd: NativeAd? = null
    var interstitialAd: InterstitialAd? = null
}
