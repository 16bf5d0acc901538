/*
 * Robolectric tests of the home list: its rows and lengths, the preview player behind each row's
 * play button, and the row and settings taps that open the options screen with the row's index,
 * with the interstitial ad cached between taps. Each test opens home through openHome, so every
 * sound's length is told to the media shadows first. The helpers read a row's play icon by
 * drawable resource id, tap play and return home's player, and wait on the options destination to
 * read its index argument. The static ad cache is cleared after each test so it does not leak into
 * the next one.
 */
package com.lorbenor.ertugrul.ringtones

import ads.AdCache
import android.media.MediaPlayer
import androidx.navigation.fragment.NavHostFragment
import com.lorbenor.ertugrul.ringtones.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer.State

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @After
    fun stop() {
        stopKoin()
        AdCache.interstitialAd = null
    }

    private fun icon(main: MainActivity, position: Int) =
        shadowOf(row(main, position).itemBinding.btnPlayPause.drawable).createdFromResId

    private fun tapPlay(main: MainActivity, position: Int): MediaPlayer? {
        row(main, position).itemBinding.btnPlayPause.performClick()
        // Waiting out the debounce interval makes the next tap on the same button count.
        pause()
        return home(main).mediaPlayer
    }

    private fun optionsIndex(main: MainActivity): Int {
        runUntil("the options screen") { destination(main) == R.id.fragmentSettings }
        val controller = NavHostFragment.findNavController(currentScreen(main)!!)
        return controller.currentBackStackEntry!!.arguments!!.getInt("index")
    }

    @Test
    fun homeListsEverySoundWithTheLengthItWasToldOf() {
        val main = openHome().get()
        assertEquals(100, home(main).binding.recyclerView.adapter!!.itemCount)
        assertEquals("Ertugrul Comeback", row(main, 1).itemBinding.songTitle.text)
        assertEquals("00:01", row(main, 1).itemBinding.songDuration.text)
        // The last sound is told to last 1000 + 99 * 97 ms.
        val last = home(main).appContainer.homeViewModel().songs[99]
        // 10603 ms is shown as 00:10, so the title counts whole seconds and drops the 603 ms left
        // over.
        assertEquals("Yunus Emre 2" to 10603, last.songTitle to last.songDurationMilli)
        assertEquals("00:10", last.songDurationTitle)
    }

    @Test
    fun previewPlaysPausesResumesSwitchesAndStopsWhenTheScreenIsLeft() {
        val controller = openHome()
        val main = controller.get()
        val first = tapPlay(main, 0)!!
        assertTrue(first.isPlaying && first.isLooping)
        assertEquals(R.drawable.ic_pause, icon(main, 0))

        // The second tap on the same row pauses the same player, and the third resumes it.
        assertFalse(tapPlay(main, 0)!!.isPlaying)
        assertEquals(R.drawable.ic_play, icon(main, 0))
        assertTrue(tapPlay(main, 0)!!.isPlaying)
        assertEquals(R.drawable.ic_pause, icon(main, 0))

        val second = tapPlay(main, 2)!!
        // Tapping another row releases the first player, shown by its END state, and puts row 0's
        // icon back to play.
        assertEquals(State.END, shadowOf(first).state)
        assertTrue(second.isPlaying)
        assertEquals(R.drawable.ic_play, icon(main, 0))
        assertEquals(R.drawable.ic_pause, icon(main, 2))

        // Pausing the activity releases the playing preview and resets its row's icon.
        controller.pause()
        pause()
        assertEquals(State.END, shadowOf(second).state)
        assertEquals(R.drawable.ic_play, icon(main, 2))
    }

    @Test
    fun rowTapAndSettingsButtonOpenTheOptionsForTheirRow() {
        val main = openHome().get()
        row(main, 3).itemBinding.songItem.performClick()
        assertEquals(3, optionsIndex(main))
        pressBack(main)

        // The first tap creates the ad manager, whose load has not answered yet: another is asked for.
        row(main, 2).itemBinding.btnSetting.performClick()
        assertEquals(2, optionsIndex(main))
        // Right after the tap the cache is still empty; only after pause lets the load answer is
        // an ad cached.
        assertNull(AdCache.interstitialAd)
        pause()
        val loaded = AdCache.interstitialAd
        assertNotNull(loaded)
        pressBack(main)

        row(main, 4).itemBinding.btnSetting.performClick()
        assertEquals(4, optionsIndex(main))
        // The next settings tap shows the cached ad once and leaves the cache empty.
        assertEquals(1, loaded!!.timesShown)
        assertNull(AdCache.interstitialAd)
    }

    @Test
    fun tapsOnARowWithNoPositionDoNothing() {
        val main = openHome().get()
        val list = home(main).binding.recyclerView
        // A holder that is created but never bound has no adapter position, and its three taps
        // must change neither the screen nor the player.
        val unbound = (list.adapter as adapters.SongAdapter).onCreateViewHolder(list, 0)
        listOf(unbound.itemBinding.songItem, unbound.itemBinding.btnSetting, unbound.itemBinding.btnPlayPause).forEach { it.performClick() }
        pause()
        assertEquals(R.id.fragmentHome, destination(main))
        assertNull(home(main).mediaPlayer)
    }
}
