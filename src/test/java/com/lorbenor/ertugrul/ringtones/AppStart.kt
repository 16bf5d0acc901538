/*
 * Drives the app from its launcher activity to the home list under Robolectric and prints each
 * screen it reaches once. texts flattens a visible view tree into strings for those printouts.
 * start builds the launcher activity, then loops through runUntil: it switches to any activity the
 * app starts next, prints a screen only when it is a new instance, and presses Continue on the
 * language screen. The home list counts only once its progress bar is gone. Stopping Koin after
 * the test clears the global context so another test can start it again.
 */
package com.lorbenor.ertugrul.ringtones

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.FragmentHome
import androidx.fragment.app.Fragment
import com.lorbenor.ertugrul.ringtones.ui.fragments.splash.FragmentSplashLanguage
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The texts a view shows, a selected radio button marked with *. */
fun texts(view: View): List<String> = when {
    // A view that is invisible or gone adds nothing, and neither does anything under it, so a
    // hidden subtree is skipped whole.
    view.visibility != View.VISIBLE -> emptyList()
    // Children are walked in index order and depth first, so texts come out in layout order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    // RadioButton is a TextView, so this case must come before the TextView one; a button's own
    // label is never listed, only * when it is checked.
    view is RadioButton -> if (view.isChecked) listOf("*") else emptyList()
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/**
 * Starts the app in its host, Robolectric, and prints each screen it reaches:
 * `mvn -B -q test -Dtest=AppStart`. It does the host's part only; the app does the rest.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @After
    fun stop() = stopKoin()

    @Test
    fun start() {
        tellHostSoundLengths()
        // The app's own launcher entry picks the first activity, and the test fails here if the
        // package has none.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcherType = Class.forName(launcher.component!!.className).asSubclass(FragmentActivity::class.java)
        // Only create and start run at first, so the first screen can be printed before resume
        // lets the app move on.
        val splash = Robolectric.buildActivity(launcherType, launcher).create().start()
        var activity: FragmentActivity = splash.get()
        var shown = currentScreen(activity)!!
        print(activity, shown)
        splash.postCreate(null).resume().visible()
        runUntil("the home list") {
            (startNextActivity() as FragmentActivity?)?.let { activity = it }
            val screen = currentScreen(activity)
            val home = screen as? FragmentHome
            val ready = home != null && home.binding.progressBar.visibility == View.GONE
            // Screens are compared by identity, so each fragment instance is printed once; the
            // home screen waits until it is ready.
            if (screen != null && screen !== shown && (home == null || ready)) {
                shown = screen
                print(activity, screen)
                if (screen is FragmentSplashLanguage) {
                    println("  (taking Continue)")
                    screen.binding.btnContinue.performClick()
                }
            }
            ready
        }
    }

    private fun print(activity: FragmentActivity, screen: Fragment) {
        println("${activity.javaClass.simpleName} / ${screen.javaClass.simpleName}:")
        if (screen is FragmentHome) {
            // For the home list, the row count and the first five songs stand in for its full view
            // text.
            println("  ${screen.binding.recyclerView.adapter!!.itemCount} rows")
            screen.appContainer.homeViewModel().songs.take(5).forEach { println("  ${it.songTitle}  ${it.songDurationTitle}") }
        } else {
            println("  " + texts(screen.requireView()).joinToString(" | "))
        }
    }
}
