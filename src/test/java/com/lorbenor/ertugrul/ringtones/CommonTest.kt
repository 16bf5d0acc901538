/*
 * Robolectric tests of shared pieces: the drawer, and the up and back paths out of the options
 * screen; SingleLiveEvent's one-time delivery; debounced clicks on plain views and on bound rows;
 * and the alert that ErrorDialogRunnable shows. The host moves time only when told, so tests step
 * the main looper through pause, runUntil or a frame loop. Owner gives SingleLiveEvent a lifecycle
 * that is already resumed. Koin is stopped after each test so the next one can start it again.
 */
package com.lorbenor.ertugrul.ringtones

import android.app.AlertDialog
import android.app.SearchManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.alert.ErrorDialogRunnable
import com.lorbenor.ertugrul.ringtones.helpers.adapters.binding.DebouncedClickBindingAdapter
import com.lorbenor.ertugrul.ringtones.helpers.observers.SingleLiveEvent
import com.lorbenor.ertugrul.ringtones.ui.activities.MainActivity
import com.lorbenor.ertugrul.ringtones.ui.fragments.settings.FragmentSettings
import extensions.setDebouncedClickListener
import listeners.DebounceClickListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonTest {
    @After
    fun stop() = stopKoin()

    private class Owner : LifecycleOwner {
        // Resumed as soon as it is made, so LiveData treats its observer as active without any
        // lifecycle events.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun drawerOpensAndTheUpItemClosesItAndUpOrBackLeavesTheOptions() {
        val main = openHome().get()
        val drawer = main.binding.drawerLayout
        // The host draws no frames, so the drawer's slide is stepped here as each frame would step it.
        fun settle() = repeat(40) {
            drawer.computeScroll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // settle steps 40 frames of 16 ms, 640 ms of host time, so the slide finishes before the
        // drawer's state is read.
        main.openDrawer()
        settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // The up item arrives as android.R.id.home through the options-panel callback, as the
        // toolbar would send it.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(android.R.id.home))
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        // Up, then back, each leave the options screen for the home list.
        listOf({ main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(android.R.id.home)) }, { pressBack(main) }).forEach { leave ->
            pause()
            row(main, 0).itemBinding.songItem.performClick()
            runUntil("the options screen") { currentScreen(main) is FragmentSettings }
            leave()
            pause()
            assertEquals(R.id.fragmentHome, destination(main))
        }
    }

    @Test
    fun aSingleLiveEventDeliversEachValueOnceToOneObserver() {
        val event = SingleLiveEvent<Int>()
        val first = mutableListOf<Int>()
        val later = mutableListOf<Int>()
        // The first observer gets 1. The second subscribes after the value was taken, so it gets
        // nothing, and the event logs a warning under its tag.
        event.observe(Owner()) { first += it }
        event.value = 1
        event.observe(Owner()) { later += it }
        assertEquals(listOf(1), first)
        assertEquals(emptyList<Int>(), later)
        assertTrue(ShadowLog.getLogsForTag("SingleLiveEvent").any { it.msg.startsWith("Multiple observers") })

        // Value 2 reaches exactly one of the two observers; the check is on the joined list, not
        // on which observer got it.
        event.value = 2
        assertEquals(listOf(1, 2), first + later)
    }

    @Test
    fun debouncedClicksRunOncePerBurst() {
        var views = 0
        var rows = 0
        val view = View(app).apply { setDebouncedClickListener { views++ } }
        val row = ConstraintLayout(app).also { DebouncedClickBindingAdapter.setDebouncedClick(it, DebounceClickListener { rows++ }) }
        // Three taps on each with no time passing fall inside one debounce interval, so each
        // listener runs once, giving 1 and 1.
        repeat(3) { view.performClick(); row.performClick() }
        assertEquals(1 to 1, views to rows)
        // Once the interval has passed, one more tap on each counts again, giving 2 and 2.
        pause()
        view.performClick()
        row.performClick()
        assertEquals(2 to 2, views to rows)

        // A burst on a row's play button toggles playback once.
        val main = openHome().get()
        repeat(3) { row(main, 0).itemBinding.btnPlayPause.performClick() }
        assertTrue(home(main).mediaPlayer!!.isPlaying)
    }

    private fun postAlert(activity: MainActivity, isError: Boolean, singleButton: Boolean): AlertDialog {
        // The runnable is posted to the main looper, pause runs it, and the shadow then holds the
        // dialog as its latest.
        Handler(Looper.getMainLooper()).post(ErrorDialogRunnable(activity, "Disk full", isError, singleButton))
        pause()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun anAlertShowsItsTitleMessageAndButtons() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val error = postAlert(main, isError = true, singleButton = true)
        assertEquals("Error", shadowOf(error).title)
        assertEquals("Disk full", error.findViewById<TextView>(android.R.id.message).text)
        assertEquals("Dismiss", error.getButton(DialogInterface.BUTTON_NEUTRAL).text)
        // With a single button, only the neutral Dismiss shows; the positive button exists but is
        // gone.
        assertEquals(View.GONE, error.getButton(DialogInterface.BUTTON_POSITIVE).visibility)
        error.dismiss()

        val info = postAlert(main, isError = false, singleButton = false)
        assertEquals("Info", shadowOf(info).title)
        assertEquals("Dismiss", info.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        // Learn More starts a web search for the message text, which is read back from the
        // shadow's queue of started activities.
        info.getButton(DialogInterface.BUTTON_POSITIVE).apply { assertEquals("Learn More", text) }.performClick()
        pause()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        assertEquals("Disk full", search.getStringExtra(SearchManager.QUERY))
    }
}
