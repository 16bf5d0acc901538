package com.lorbenor.ertugrul.ringtones.ui.activities

import ads.AdCache
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.databinding.ActivityMainBinding

/** Hosts the home list and the options screen, with the drawer. */
class MainActivity : BaseActivity<ActivityMainBinding>(R.layout.activity_main) {
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Up item of the action bar reaches the screens' onNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /** Back to the home list: takes the options screen off the back stack while it is there. */
    fun showMainScreen() {
        navController.popBackStack(R.id.fragmentSettings, true)
    }

    /** Shows the loaded interstitial ad and lets it go. */
    fun onAdAvailable() {
        AdCache.interstitialAd?.show(this)
        AdCache.interstitialAd = null
    }

    /** Asks the ad manager for another interstitial ad. */
    fun onAdUnavailable() {
        getDiComponent().songViewModel().adManager.loadInterstitial()
    }
}
