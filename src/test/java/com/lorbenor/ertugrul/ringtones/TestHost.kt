package com.lorbenor.ertugrul.ringtones

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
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
        val uri = "android.resource://${context.packageName}/$id"
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(context, Uri.parse(uri)), MediaMetadataRetriever.METADATA_KEY_DURATION, "$lengthMs"
        )
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), ShadowMediaPlayer.MediaInfo(lengthMs, 0))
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

/** The screen that the activity's navigation host shows now. */
fun currentScreen(activity: FragmentActivity) = activity.supportFragmentManager.fragments
    .filterIsInstance<NavHostFragment>().single().childFragmentManager.primaryNavigationFragment
