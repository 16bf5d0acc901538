/*
 * Language picker for the splash flow: it lists languages from LanguageProvider for the saved or
 * chosen language code, and may show a native ad already held in AdCache. A row selection reaches
 * this fragment through LanguageSelectionListener and only records the item and rebuilds the list.
 * Nothing is saved until Continue. Continue stores the chosen code if there is one, sets
 * showFirstScreen to false (the flag FragmentSplash reads in isFirstRun), then opens MainActivity
 * and finishes SplashActivity.
 */
package com.lorbenor.ertugrul.ringtones.ui.fragments.splash

import adapters.LanguageAdapter
import ads.AdCache
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.databinding.FragmentSplashLanguageBinding
import com.lorbenor.ertugrul.ringtones.helpers.datamodel.LanguageItem
import com.lorbenor.ertugrul.ringtones.ui.activities.MainActivity
import com.lorbenor.ertugrul.ringtones.ui.activities.SplashActivity
import com.lorbenor.ertugrul.ringtones.ui.fragments.base.BaseFragment
import com.google.android.gms.ads.nativead.NativeAdView
import config.RemoteConfigValues
import data.LanguageProvider
import extensions.setDebouncedClickListener
import listeners.LanguageSelectionListener

class FragmentSplashLanguage : BaseFragment<FragmentSplashLanguageBinding>(R.layout.fragment_splash_language),
    LanguageSelectionListener {
    /**
     * The adapter gets this fragment as its listener, so row taps arrive in onLanguageSelected.
     */
    private val adapterLanguage: LanguageAdapter by lazy { LanguageAdapter(this) }
    private val languageProvider by lazy { LanguageProvider() }
    /**
     * Stays null until a row is tapped; Continue with null leaves the stored language code
     * unchanged.
     */
    private var selectedLanguage: LanguageItem? = null

    override fun onFragmentStart() {
    }

    override fun onViewCreatedOneTime() {
        binding.languageList.adapter = adapterLanguage
        // Falls back to "en" both when the key is absent and when a null string is stored.
        val languageCode = appContainer.preferences().run {
            sharedPreferences.getString("selectedLanguageCode", "en") ?: "en"
        }
        val updatedList = languageProvider.languagesFor(languageCode)
        adapterLanguage.updateItems(updatedList)

        // Uses the same remote config switch that decides whether FragmentSplash preloads this ad.
        if (isAdded && RemoteConfigValues.nativeLanguage != 0) {
            activity?.let { activity ->
                binding.adsPlaceHolder.run {
                    // Without a cached ad the placeholder is hidden (the else branch below)
                    // instead of left empty.
                    if (AdCache.nativeAd != null) {
                        visibility = View.VISIBLE
                        // The placeholder is already visible, so a failure while inflating or
                        // casting asset views is only logged.
                        try {
                            AdCache.nativeAd?.let { nativeAd ->
                                val adView = LayoutInflater.from(activity)
                                    .inflate(R.layout.admob_native_medium, null) as NativeAdView
                                (adView.parent as ViewGroup?)?.removeView(adView)
                                // Clears earlier children so the placeholder holds a single ad
                                // view.
                                removeAllViews()
                                addView(adView)
                                // Asset views are registered before setNativeAd below, so the ad
                                // is bound to views that already exist.
                                adView.mediaView = adView.findViewById(R.id.media_view)
                                adView.headlineView = adView.findViewById(R.id.ad_headline)
                                adView.bodyView = adView.findViewById(R.id.ad_body)
                                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                                adView.headlineView?.let {
                                    (it as TextView).text = nativeAd.headline
                                    // A TextView must be selected for marquee scrolling, if the
                                    // layout enables it.
                                    it.isSelected = true
                                }
                                adView.bodyView?.let {
                                    if (nativeAd.body == null) {
                                        // INVISIBLE keeps the body's space in the layout, unlike
                                        // the GONE used for the icon.
                                        it.visibility = View.INVISIBLE
                                    } else {
                                        it.visibility = View.VISIBLE
                                        (it as TextView).text = nativeAd.body
                                    }
                                }
                                adView.callToActionView?.let {
                                    // A missing call to action hides the button but keeps its
                                    // space.
                                    if (nativeAd.callToAction == null) {
                                        it.visibility = View.INVISIBLE
                                    } else {
                                        it.visibility = View.VISIBLE
                                        (it as Button).text = nativeAd.callToAction
                                    }
                                }
                                adView.iconView?.let {
                                    // A missing icon uses GONE, so neighbouring views can take its
                                    // space.
                                    if (nativeAd.icon == null) {
                                        it.visibility = View.GONE
                                    } else {
                                        (it as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                                        it.visibility = View.VISIBLE
                                    }
                                }
                                adView.advertiserView?.let {
                                    if (nativeAd.advertiser == null) {
                                        it.visibility = View.GONE
                                    } else {
                                        (it as TextView).text = nativeAd.advertiser
                                        it.visibility = View.GONE
                                    }
                                }
                                // Called last, after every asset view has been filled.
                                adView.setNativeAd(nativeAd)
                            }
                        } catch (e: Exception) {
                            Log.e("AdsInformation", "displayNativeAd: " + e.message)
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
        // Debounced so rapid taps do not start MainActivity more than once.
        binding.btnContinue.setDebouncedClickListener {
            selectedLanguage?.let {
                appContainer.preferences().sharedPreferences.edit()
                    .putString("selectedLanguageCode", it.languageCode)
                    .apply()
            }
            // Runs only once the lifecycle is at least STARTED, so the activity switch waits for a
            // visible fragment.
            lifecycleScope.launchWhenStarted {
                // With showFirstScreen false, isFirstRun returns false later, so the splash stops
                // preloading this screen's ad.
                appContainer.preferences().sharedPreferences.edit()
                    .putBoolean("showFirstScreen", false)
                    .apply()
                val act = activity as SplashActivity
                act.startActivity(Intent(act, MainActivity::class.java))
                act.finish()
            }
        }
    }

    override fun onFragmentStop() {

    }

    override fun onFragmentDestroyView() {

    }

    /**
     * For example, tapping an item with code "fr" stores it and refills the list from
     * languagesFor("fr"). The preference is untouched until Continue.
     */
    override fun onLanguageSelected(languageItem: LanguageItem) {
        selectedLanguage = languageItem
        val languageCode = languageItem.languageCode
        val updatedList = languageProvider.languagesFor(languageCode)
        adapterLanguage.updateItems(updatedList)
    }
}
