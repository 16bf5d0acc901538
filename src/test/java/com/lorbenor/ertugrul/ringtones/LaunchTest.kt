/*
 * Robolectric tests of launch: day mode and the app container, the remote-config check online and
 * offline, the splash waiting for both config and sound list, the first-run language choice, and
 * the native ad on the language screen. Before each test the three remote-config fields and the
 * cached native ad are reset, since they are static and would carry over between tests. goOffline
 * clears the shadowed active network so the app sees no connection. Koin is stopped after each
 * test.
 */
package com.lorbenor.ertugrul.ringtones

import adapters.LanguageAdapter
import ads.AdCache
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.lorbenor.ertugrul.ringtones.ui.activities.MainActivity
import com.lorbenor.ertugrul.ringtones.ui.activities.SplashActivity
import com.lorbenor.ertugrul.ringtones.ui.fragments.splash.FragmentSplash
import com.lorbenor.ertugrul.ringtones.ui.fragments.splash.FragmentSplashLanguage
import com.lorbenor.ertugrul.ringtones.ui.fragments.splash.FragmentSplashMoveNext
import config.RemoteConfigValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * A getter, so each read lists the fields as they are now, in this order: interSetting,
     * nativeLanguage, bannerMain.
     */
    private val values get() = listOf(RemoteConfigValues.interSetting, RemoteConfigValues.nativeLanguage, RemoteConfigValues.bannerMain)

    @Before
    fun reset() {
        RemoteConfigValues.interSetting = 0
        RemoteConfigValues.nativeLanguage = 0
        RemoteConfigValues.bannerMain = 0
        AdCache.nativeAd = null
    }

    @After
    fun stop() = stopKoin()

    private fun goOffline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun checkRemoteConfig(): Boolean? {
        var result: Boolean? = null
        // The callback's answer is captured; a null result means it was never called.
        app.appContainer().remoteConfigManager.checkRemoteConfig { result = it }
        shadowOf(Looper.getMainLooper()).idle() // the task's listener runs on the main thread
        return result
    }

    private fun languageScreen(splash: SplashActivity): FragmentSplashLanguage {
        runUntil("the language screen") { currentScreen(splash) is FragmentSplashLanguage }
        return currentScreen(splash) as FragmentSplashLanguage
    }

    @Test
    fun launchSetsDayModeResolvesTheContainerAndShowsTheSplash() {
        // Day mode is already set by the app before any activity is built.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val container = app.appContainer()
        // Each item must resolve without throwing and be non-null, including the lazily held
        // ringtone helper.
        listOf(
            container.preferences(), container.splashViewModel(), container.homeViewModel(), container.remoteConfigManager,
            container.dialogFactory, container.songViewModel().adManager, container.songViewModel().ringtoneHelper.value
        ).forEach { assertTrue(it != null) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().start().get()
        assertTrue(currentScreen(splash) is FragmentSplash)
    }

    @Test
    fun remoteConfigWithANetworkCopiesTheDefaultsFromTheXml() {
        assertEquals(true, checkRemoteConfig())
        // Online, the callback answers true and the three fields move from the zeros set in reset
        // to 3, 1 and 1.
        assertEquals(listOf(3, 1, 1), values)
    }

    @Test
    fun remoteConfigOfflineReportsFalseAndKeepsTheValues() {
        goOffline()
        RemoteConfigValues.interSetting = 7
        assertEquals(false, checkRemoteConfig())
        // Offline, the callback answers false, and both the preset 7 and the two zeros stay
        // unchanged.
        assertEquals(listOf(7, 0, 0), values)
    }

    @Test
    fun theSplashMovesOnOnlyOnceTheConfigAndTheSoundListAreBothReady() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().start()
        val screen = currentScreen(splash.get()) as FragmentSplash
        val moveNext = FragmentSplashMoveNext(screen)
        listOf(false to true, true to false).forEach { (config, list) ->
            screen.remoteConfigFetched = config
            // With only one of the two flags set the splash must not move on; each such run counts
            // one retry, so two runs give 2.
            screen.viewModelReady = list
            moveNext.run()
        }
        assertEquals(2, screen.retryCount)
        // With both flags set the run moves on, and resume lets navigation reach the language
        // screen.
        screen.viewModelReady = true
        moveNext.run()
        splash.resume()
        languageScreen(splash.get())
    }

    @Test
    fun firstRunStoresAndAppliesTheChosenLanguageAndALaterRunSkipsTheScreen() {
        tellHostSoundLengths()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val screen = languageScreen(splash)
        val list = screen.binding.languageList
        // Rows are laid out asynchronously, so selected waits for the row before reading its radio
        // button.
        fun selected(position: Int): Boolean {
            runUntil("language row $position") { list.findViewHolderForAdapterPosition(position) != null }
            return (list.findViewHolderForAdapterPosition(position) as LanguageAdapter.LanguageViewHolder).binding.languageSelected.isChecked
        }
        assertTrue(selected(0))
        assertFalse(selected(1))

        // Row 1's tap moves the mark away from row 0; the code stored afterwards is ar.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        runUntil("Arabic marked") { selected(1) && !selected(0) }
        screen.binding.btnContinue.performClick()

        // Continue asks for the main activity, and startNextActivity builds it from the recorded
        // intent.
        val main = startNextActivity() as MainActivity
        val preferences = app.appContainer().preferences().sharedPreferences
        assertEquals("ar", preferences.getString("selectedLanguageCode", null))
        assertFalse(preferences.getBoolean("showFirstScreen", true))
        assertTrue(splash.isFinishing)
        // The stored code is applied to the new activity's resources, and an Arabic locale turns
        // the layout right-to-left.
        assertEquals("ar", main.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.resources.configuration.layoutDirection)

        // A second launch finds showFirstScreen false, so it goes from the splash screen straight
        // to main without the language screen.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: MainActivity? = null
        runUntil("the main screen") { next = startNextActivity() as MainActivity?; next != null }
        assertTrue(again.isFinishing)
        assertTrue(currentScreen(again) is FragmentSplash)
    }

    @Test
    fun theLanguageScreenShowsTheNativeAd() {
        tellHostSoundLengths()
        val screen = languageScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val placeholder = screen.binding.adsPlaceHolder
        assertEquals(View.VISIBLE, placeholder.visibility)
        assertEquals("Test Ad", placeholder.findViewById<TextView>(R.id.ad_headline).text)
        assertEquals("Open", placeholder.findViewById<TextView>(R.id.ad_call_to_action).text)
    }

    @Test
    fun withoutTheConfigTheAdPlaceholderIsHidden() {
        goOffline()
        tellHostSoundLengths()
        val screen = languageScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        // Offline, no native ad is cached, so the placeholder is gone.
        assertNull(AdCache.nativeAd)
        assertEquals(View.GONE, screen.binding.adsPlaceHolder.visibility)
    }
}
