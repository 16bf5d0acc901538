/*
 * Robolectric tests of the options screen's buttons: setting each system sound, saving, sharing
 * through the FileProvider, the storage and write-settings permission paths, the store links, and
 * not replaying an earlier result. openOptions opens home once per test and points external
 * storage at the Music folder's parent. It also empties FileProvider's cache, sets the storage
 * permission and the write-settings app op as asked, and taps the row. Results come back as
 * dialogs over the home list, read through dialogOverHome and closed with dismiss. fileOf and
 * rawBytes give the copy's path and the bundled sound's bytes, so the two can be compared byte for
 * byte.
 */
package com.lorbenor.ertugrul.ringtones

import android.Manifest
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import com.lorbenor.ertugrul.ringtones.ui.activities.MainActivity
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.FragmentHome
import com.lorbenor.ertugrul.ringtones.ui.fragments.settings.FragmentSettings
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OptionsTest {
    /**
     * Set once per test, by openOptions or by the test itself, so later calls reuse the same
     * activity.
     */
    private lateinit var main: MainActivity

    @After
    fun stop() = stopKoin()

    private fun song(position: Int) = app.appContainer().homeViewModel().songs[position]

    /**
     * The copy's place: the public Music folder, then the Ertugrul Ringtone folder, then the song
     * title with .mp3.
     */
    private fun fileOf(position: Int) = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Ertugrul Ringtone/${song(position).songTitle}.mp3"
    )

    /**
     * songUrl holds a raw resource id, and its bytes are the sound as bundled.
     */
    private fun rawBytes(position: Int) = app.resources.openRawResource(song(position).songUrl).readBytes()

    /** Home, then row [position]'s options, with the storage permission and the right to write settings as given. */
    private fun openOptions(position: Int, storage: Boolean = true, writeSettings: Boolean = true): FragmentSettings {
        if (!::main.isInitialized) main = openHome().get()
        // On a device the Music folder lies in the external storage directory; Robolectric keeps the
        // two apart, and FileProvider keeps its roots for the process while each test here has
        // folders of its own.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        if (storage) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // The write-settings app op is set for the app's own uid and package: MODE_ALLOWED grants
        // the right, MODE_ERRORED denies it.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
            if (writeSettings) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
        row(main, position).itemBinding.songItem.performClick()
        runUntil("the options screen") { currentScreen(main) is FragmentSettings }
        return currentScreen(main) as FragmentSettings
    }

    private fun tap(screen: FragmentSettings, button: (FragmentSettings) -> Button) {
        button(screen).performClick()
        pause()
    }

    /** The dialog shown over the home list once the options screen has finished. */
    private fun dialogOverHome(destination: Int): AlertDialog {
        // The dialog's destination must be current while home stays the primary fragment beneath
        // it.
        runUntil("the dialog") { destination(main) == destination && currentScreen(main) is FragmentHome }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun dismiss(dialog: AlertDialog) {
        dialog.dismiss()
        // Dismissing pops the dialog destination, so the wait ends back on the home list.
        runUntil("the home list") { destination(main) == R.id.fragmentHome }
    }

    /** What the default sound of [type] plays, read through its URI, whose audio type must resolve. */
    private fun defaultSound(type: Int): ByteArray {
        val uri = RingtoneManager.getActualDefaultRingtoneUri(app, type)
        // The default's URI must resolve to audio/mpeg through the content resolver before its
        // bytes are read.
        assertEquals("audio/mpeg", app.contentResolver.getType(uri))
        return app.contentResolver.openInputStream(uri)!!.readBytes()
    }

    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun eachSystemSoundIsCopiedFromTheAppAndSetAsTheDefault() {
        val cases = listOf(
            Triple(RingtoneManager.TYPE_RINGTONE, R.string.caller_message) { s: FragmentSettings -> s.binding.btnCallRingtone },
            Triple(RingtoneManager.TYPE_ALARM, R.string.alarm_message) { s: FragmentSettings -> s.binding.btnAlarmRingtone },
            Triple(RingtoneManager.TYPE_NOTIFICATION, R.string.notify_message) { s: FragmentSettings -> s.binding.btnNotifyRingtone }
        )
        // The index is also the row, so each system sound uses a different song and file.
        cases.forEachIndexed { position, (type, text, button) ->
            tap(openOptions(position), button)
            val dialog = dialogOverHome(R.id.messageDialogFragment)
            assertEquals("${song(position).songTitle} ${app.getString(text)}", message(dialog))
            // Both the file on disk and the stream behind the new default must match the raw
            // resource byte for byte.
            assertArrayEquals(rawBytes(position), fileOf(position).readBytes())
            assertArrayEquals(rawBytes(position), defaultSound(type))
            dismiss(dialog)
        }
    }

    @Test
    fun withoutTheStoragePermissionTheButtonOnlyAsksForIt() {
        val screen = openOptions(0, storage = false)
        tap(screen) { it.binding.btnCallRingtone }
        // Only the permission is requested: no file is written, and the same options screen stays.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(fileOf(0).exists())
        assertTrue(currentScreen(main) === screen)
    }

    @Test
    fun withoutTheRightToWriteSettingsThePermissionDialogOpensTheSystemScreen() {
        tap(openOptions(0, writeSettings = false)) { it.binding.btnAlarmRingtone }
        runUntil("the permission dialog") { destination(main) == R.id.permissionDialogFragment }
        // While the permission dialog shows, the alarm default is still unset.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pause()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, opened.action)
        // The data is package: followed by the app's id, so the system screen opens for this app.
        assertEquals("package:${app.packageName}", opened.dataString)
    }

    @Test
    fun shareOffersTheFileThroughTheAppsProvider() {
        tap(openOptions(1)) { it.binding.btnShareRingtone }
        var chooser: Intent? = null
        runUntil("the chooser") { chooser = shadowOf(app).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.data!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content", uri.scheme)
        assertEquals(app.packageName, uri.authority)
        // The URI path is the file's place under the provider's root: /music/, then the folder and
        // the file name.
        assertEquals("/music/Ertugrul Ringtone/${song(1).songTitle}.mp3", uri.path)
        assertEquals(app.contentResolver.getType(uri), send.type)
        // The read grant lets the app chosen from the chooser open the URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertArrayEquals(rawBytes(1), app.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun saveCopiesTheSoundAndReturnsToTheList() {
        tap(openOptions(2)) { it.binding.btnDownloadRingtone }
        val dialog = dialogOverHome(R.id.messageDialogFragment)
        assertEquals("${song(2).songTitle} ${app.getString(R.string.download_message)}", message(dialog))
        assertArrayEquals(rawBytes(2), fileOf(2).readBytes())
    }

    @Test
    fun anExistingFileIsReused() {
        val kept = byteArrayOf(1, 2, 3)
        // main is set here so the file can be written after home loads; openOptions then reuses
        // this activity.
        main = openHome().get()
        fileOf(3).parentFile!!.mkdirs()
        // A file already at the copy's place is kept, so both the save and the notification sound
        // use these three bytes rather than the raw ones.
        fileOf(3).writeBytes(kept)

        tap(openOptions(3)) { it.binding.btnDownloadRingtone }
        val dialog = dialogOverHome(R.id.messageDialogFragment)
        assertEquals("${song(3).songTitle} ${app.getString(R.string.download_message)}", message(dialog))
        dismiss(dialog)

        tap(openOptions(3)) { it.binding.btnNotifyRingtone }
        dialogOverHome(R.id.messageDialogFragment)
        assertArrayEquals(kept, defaultSound(RingtoneManager.TYPE_NOTIFICATION))
        assertArrayEquals(kept, fileOf(3).readBytes())
    }

    @Test
    fun aFailedCopyShowsTheErrorDialogOverTheList() {
        main = openHome().get()
        // A file where the app's folder should be: the folder can't be made, so the copy fails.
        fileOf(0).parentFile!!.writeText("")
        tap(openOptions(0)) { it.binding.btnCallRingtone }
        // The copy failure shows the error dialog over home, and the ringtone default stays unset.
        assertEquals(app.getString(R.string.error_message), message(dialogOverHome(R.id.errorDialogFragment)))
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun rateUsAndMoreAppsOpenTheirStorePages() {
        val screen = openOptions(0)
        tap(screen) { it.binding.btnRateUs }
        // Rate us opens the store page for the app's own package id.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        tap(screen) { it.binding.btnMoreApps }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(app.getString(R.string.more_apps_link), opened.dataString)
    }

    @Test
    fun returningToTheOptionsDoesNotReplayAnEarlierResult() {
        tap(openOptions(0)) { it.binding.btnCallRingtone }
        dismiss(dialogOverHome(R.id.messageDialogFragment))
        val again = openOptions(0)
        // Time passing after reopening must not navigate away; a replayed earlier result would
        // move to a dialog again.
        pause()
        assertEquals(R.id.fragmentSettings, destination(main))
        assertTrue(currentScreen(main) === again)
    }
}
