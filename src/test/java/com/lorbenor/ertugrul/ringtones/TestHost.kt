package com.lorbenor.ertugrul.ringtones

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import com.lorbenor.ertugrul.ringtones.helpers.adapters.recyclerview.SongViewHolder
import com.lorbenor.ertugrul.ringtones.ui.activities.MainActivity
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.FragmentHome
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.rawUri
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.rawUriString
import extensions.DEBOUNCE_INTERVAL_MS
import org.robolectric.android.controller.ActivityController
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import javax.sound.sampled.AudioSystem

/** The app, as the host made it for this run. */
internal val app: MainApplication get() = ApplicationProvider.getApplicationContext()

internal fun MainApplication.appContainer() = MainApplication.appComponent

/**
 * Tells the host's media shadows each bundled sound's length, read from the sound file itself:
 * under Robolectric, media calls answer only what they were told.
 */
fun tellHostSoundLengths(context: Context = app) {
    for (field in R.raw::class.java.fields) {
        val id = field.getInt(null)
        val lengthMs = AudioSystem.getAudioInputStream(context.resources.openRawResource(id).buffered()).use {
            (it.frameLength * 1000 / it.format.frameRate).toInt()
        }
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(context, context.rawUri(id)), MediaMetadataRetriever.METADATA_KEY_DURATION, "$lengthMs"
        )
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context.rawUriString(id, context)), ShadowMediaPlayer.MediaInfo(lengthMs, 0))
    }
}

/** Lets the main looper run as a device would, with background work going on, until [done]. */
fun runUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(2)
    }
}

/** Starts the activity the app asked for last, as the system would; null when none was asked for. */
@Suppress("UNCHECKED_CAST")
fun startNextActivity(): Activity? {
    val intent: Intent = shadowOf(app).nextStartedActivity ?: return null
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Loads the sound list as the splash does, then opens the main screen at its home list. */
fun openHome(): ActivityController<MainActivity> {
    tellHostSoundLengths()
    var loaded = false
    app.appContainer().splashViewModel().observe { loaded = true }
    runUntil("the sound list") { loaded }
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    runUntil("the home list") { home(main.get()).binding.progressBar.visibility == View.GONE }
    return main
}

fun home(main: MainActivity) = currentScreen(main) as FragmentHome

/** The home list's row [position], laid out. */
fun row(main: MainActivity, position: Int): SongViewHolder {
    val list = home(main).binding.recyclerView
    runUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position) as SongViewHolder
}

/** Lets time pass beyond the debounce interval, so the next tap counts. */
fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DEBOUNCE_INTERVAL_MS + 100))

/** Back, as the device's back button gives it, until the home list shows again. */
fun pressBack(main: MainActivity) {
    main.onBackPressedDispatcher.onBackPressed()
    runUntil("the home list") { currentScreen(main) is FragmentHome }
}

fun destination(activity: FragmentActivity) = NavHostFragment.findNavController(currentScreen(activity)!!).currentDestination!!.id

/** The screen that the activity's navigation host shows now. */
fun currentScreen(activity: FragmentActivity) = activity.supportFragmentManager.fragments
    .filterIsInstance<NavHostFragment>().single().childFragmentManager.primaryNavigationFragment
