/*
 * Lets the user take one song, chosen by navigation index, and set it as the call, alarm or
 * notification sound, share it or save it; it also opens store links. Each of the four set and
 * share buttons stores a type string in pendingRingtoneType and calls prepareRingtoneFile. That
 * method uses an mp3 already in the ringtone folder or asks DownloadViewModel to fetch it, and
 * download state 1 then calls setRingtone with the same string. setRingtone reports through the
 * helper's ringtoneResult and permissionRequest values. The observers in initViewModel turn those
 * values and the download states into dialogs and a return to the main screen, and ringtoneFile
 * must be assigned before setRingtone runs.
 */
package com.lorbenor.ertugrul.ringtones.ui.fragments.settings

import analytics.Analytics
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.ui.activities.MainActivity
import com.lorbenor.ertugrul.ringtones.ui.fragments.base.BaseFragment
import databinding.FragmentSettingsBinding
import extensions.setDebouncedClickListener
import navigation.FragmentSettingsArgs
import navigation.MessageDialogDirections
import java.io.File

class FragmentSettings : BaseFragment<FragmentSettingsBinding>(R.layout.fragment_settings) {
    /**
     * Target mp3 of the last prepare or download tap. It stays null until a button tap with
     * storage permission has built a path, and while null setRingtone does nothing.
     */
    private var ringtoneFile: File? = null

    /**
     * Decides which action the next setRingtone call performs, and it outlives the download so
     * that state 1 still knows what the user asked for. The empty start value matches no branch of
     * setRingtone, so nothing happens.
     */
    private var pendingRingtoneType: String = ""
    /**
     * Supplies index, the position in songList of the song this screen acts on. Every lookup
     * indexes songList with it, so it must lie within the list.
     */
    private val navArgs: FragmentSettingsArgs by navArgs()

    /**
     * Activity-scoped, so the same view model and its download state are kept while this
     * fragment's view is recreated.
     */
    private val viewModel: DownloadViewModel by activityViewModels()


    /**
     * Builds the mp3 path for the current song. If the file is already there it sets it at once;
     * otherwise it starts a download flagged true, whose state 1 later leads to setRingtone. An
     * empty song list shows the error toast. Any exception, such as an index outside songList, is
     * only logged, and the user gets no message.
     */
    private fun prepareRingtoneFile() {
        val vModel = songViewModel
        try {
            if (vModel.songs().songList.isNotEmpty()) {
                // With no activity attached, a folder under the external storage root is used and
                // is not created.
                val appDir = if (activity != null) {
                    // SDK_INT > Q means API 30 and above use a folder inside the public Music
                    // directory, and older versions use a folder at the external storage root.
                    val musicDir = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                        File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                            "Ertugrul Ringtone"
                        )
                    } else File(
                        Environment.getExternalStorageDirectory(),
                        "Ertugrul Ringtone"
                    )
                    // mkdir makes only the last folder, and its boolean result is not checked.
                    if (!musicDir.exists()) {
                        musicDir.mkdir()
                    }
                    musicDir
                } else File(
                    Environment.getExternalStorageDirectory(),
                    "Ertugrul Ringtone"
                )
                // The name is the song title plus .mp3, so a title Theme gives Ertugrul
                // Ringtone/Theme.mp3. The download button uses the same rule, so a file saved by
                // either path is found by the other.
                ringtoneFile =
                    File(appDir, vModel.songs().songList[navArgs.index].songTitle + ".mp3")

                // An existing file skips the network and goes straight to the pending action.
                if (ringtoneFile!!.exists()) {
                    setRingtone(pendingRingtoneType)
                } else {
                    // The true flag marks a download for setting, answered by state 1.
                    // ringtoneFile was assigned just above, so the !! here is non-null.
                    viewModel.download(
                        true,
                        vModel.songs().songList[navArgs.index].songUrl,
                        ringtoneFile!!
                    )
                }
            } else showToast(getString(R.string.error_message))
        } catch (e: Exception) {
            Analytics.logException("setPhoneRingtoneTAG", e)

        }
    }

    /**
     * The host activity must be MainActivity, because the cast throws otherwise.
     */
    private fun returnToMain() {
        (activity as MainActivity).showMainScreen()
    }

    override fun navigateToSettings() {
        navigate(R.id.fragmentSettings)
    }

    /**
     * Registers three observers tied to the view lifecycle, so they stop delivering when the view
     * is destroyed and are registered again with each new view.
     */
    override fun initViewModel() {

        songViewModel.ringtoneHelper.value.permissionRequest.observe(viewLifecycleOwner) {
            // True from setRingtone means the system-settings write permission is missing. False
            // is ignored.
            if (it)
                navigateTo(R.id.fragmentSettings,
                    ActionOnlyNavDirections(R.id.action_settingsFragment_to_permissionDialogFragment))
        }

        // 0 = error, 1 = call ringtone set, 2 = alarm set, 3 = notification set
        songViewModel.ringtoneHelper.value.ringtoneResult.observe(viewLifecycleOwner) {
            // For example, tapping alarm with the file present calls setRingtone("AlarmRingtone"),
            // which writes TYPE_ALARM and sets 2. This branch then shows the title, a space and
            // alarm_message, and leaves for the main screen. Values outside 0 to 3 match no branch
            // and are ignored.
            when (it) {
                0 -> {
                    // The error dialog is opened first, then the main screen is shown.
                    navigateTo(R.id.fragmentSettings,
                        ActionOnlyNavDirections(R.id.action_settingsFragment_to_errorDialogFragment))

                    returnToMain()

                }
                // Each success text is built the same way: the song title, a space, then the
                // message string for that type.
                1 -> {
                    showMessageDialog(
                        songViewModel.songs().songList[navArgs.index].songTitle + " " +
                                globalContext.getString(R.string.caller_message)
                    )
                    returnToMain()
                }
                2 -> {
                    showMessageDialog(
                        songViewModel.songs().songList[navArgs.index].songTitle + " " +
                                globalContext.getString(R.string.alarm_message)
                    )
                    returnToMain()
                }
                3 -> {
                    showMessageDialog(
                        songViewModel.songs().songList[navArgs.index].songTitle + " " +
                                globalContext.getString(R.string.notify_message)
                    )
                    returnToMain()
                }
            }
        }

        // 0 = error, 1 = downloaded for setting as ringtone, 2 = saved to storage
        viewModel.downloadState.observe(viewLifecycleOwner) {
            Log.d("settingRingtone", "downloading: $it")
            // State 1 continues with the type chosen before the download began.
            // pendingRingtoneType is read only now, so a tap on another set button before the
            // download ends changes which action runs.
            when (it) {
                0 -> {
                    navigateTo(R.id.fragmentSettings,
                        ActionOnlyNavDirections(R.id.action_settingsFragment_to_errorDialogFragment))
                    returnToMain()
                }
                1 -> setRingtone(pendingRingtoneType)
                // Comes from the download button's false flag. It shows the saved message and
                // leaves, and no ringtone is set.
                2 -> {
                    showMessageDialog(
                        songViewModel.songs().songList[navArgs.index].songTitle + " " +
                                globalContext.getString(
                                    R.string.download_message
                                )
                    )
                    returnToMain()

                }
            }
        }

    }

    /**
     * Each set and share button checks storage permission first. Without it, the handler only
     * requests the permission and does nothing else, so the action needs another tap once
     * permission is granted.
     */
    override fun setupClickListeners() {
        binding.btnCallRingtone.setDebouncedClickListener {
            if (hasStoragePermission(activity)) {
                pendingRingtoneType = "CallRingtone"
                prepareRingtoneFile()
            } else {
                requestStoragePermission(activity)
            }
        }

        binding.btnAlarmRingtone.setDebouncedClickListener {
            if (hasStoragePermission(activity)) {
                pendingRingtoneType = "AlarmRingtone"
                prepareRingtoneFile()
            } else {
                requestStoragePermission(activity)
            }
        }

        binding.btnNotifyRingtone.setDebouncedClickListener {
            if (hasStoragePermission(activity)) {
                pendingRingtoneType = "NotificationRingtone"
                prepareRingtoneFile()
            } else {
                requestStoragePermission(activity)
            }
        }

        binding.btnShareRingtone.setDebouncedClickListener {
            if (hasStoragePermission(activity)) {
                pendingRingtoneType = "ShareRingtone"
                prepareRingtoneFile()
            } else {
                requestStoragePermission(activity)
            }
        }

        // Uses the same folder and file rule as prepareRingtoneFile but passes false. The result
        // arrives as state 2, and the file is only saved.
        binding.btnDownloadRingtone.setDebouncedClickListener {
            if (hasStoragePermission(activity)) {
                val vModel = songViewModel
                try {
                    if (vModel.songs().songList.isNotEmpty()) {
                        val appDir = if (activity != null) {
                            val musicDir = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                                    "Ertugrul Ringtone")
                            } else File(
                                Environment.getExternalStorageDirectory(),
                                "Ertugrul Ringtone"
                            )
                            if (!musicDir.exists()) {
                                musicDir.mkdir()
                            }
                            musicDir
                        } else File(
                            Environment.getExternalStorageDirectory(),
                            "Ertugrul Ringtone"
                        )
                        ringtoneFile =
                            File(appDir, vModel.songs().songList[navArgs.index].songTitle + ".mp3")
                        // An already saved file only shows the saved message, with no download and
                        // no returnToMain call (the message's action itself leaves this screen).
                        if (ringtoneFile!!.exists()) {
                            showMessageDialog(
                                vModel.songs().songList[navArgs.index].songTitle + " " +
                                        getString(R.string.download_message)
                            )
                        } else {
                            viewModel.download(
                                false,
                                vModel.songs().songList[navArgs.index].songUrl,
                                ringtoneFile!!
                            )
                        }


                    } else showToast(getString(R.string.error_message))
                } catch (e: Exception) {
                    // Any failure, including an index outside songList, ends here and is only
                    // logged.
                    Analytics.logException("downloadRingtoneTAG", e)

                }
            } else {
                requestStoragePermission(activity)
            }
        }

        // Opens the store page for this app's package id. The catch covers a device with no app
        // that can handle the link.
        binding.btnRateUs.setDebouncedClickListener {
            activity?.apply {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                } catch (e: Exception) {
                    Analytics.logException("rateUs", e)
                }
            }
        }
        // The link comes from the more_apps_link string resource, and any failure is only logged.
        binding.btnMoreApps.setDebouncedClickListener {
            activity?.apply {
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.more_apps_link)))
                    )
                } catch (e: Exception) {
                    Analytics.logException("openPlayStoreApp", e)
                }
            }
        }

        // Logged as part of listener setup, so it fires each time this method runs.
        Analytics.logScreen("SETTING_SCREEN")

    }

    /**
     * Carries out the pending action on ringtoneFile. The three set branches differ only in the
     * RingtoneManager type and the result code: ringtone 1, alarm 2, notification 3. Each one
     * silently skips a null or missing file. Writing a default sound needs
     * Settings.System.canWrite. Without it, permissionRequest is set so the observer opens the
     * permission dialog, and the action is not retried in this method.
     */
    private fun setRingtone(ringtoneType: String) {
        when (ringtoneType) {
            "CallRingtone" -> {
                val file = ringtoneFile
                if (file != null && file.exists()) {
                    val helper = songViewModel.ringtoneHelper.value
                    // A content URI from the app's provider, whose audio type the system can
                    // resolve; it ignores a file URI.
                    val uri = FileProvider.getUriForFile(helper.context, helper.context.packageName, file)
                    Log.i(helper.tag, "Setting Ringtone to: $uri")
                    // A false answer means the grant to modify system settings is absent for this
                    // app.
                    if (Settings.System.canWrite(helper.context.applicationContext)) {
                        Log.d(helper.tag, "On a marshmallow or above device but app has the permission to edit system settings")
                        try {
                            RingtoneManager.setActualDefaultRingtoneUri(
                                helper.context,
                                RingtoneManager.TYPE_RINGTONE,
                                uri
                            )
                            // The observer in initViewModel receives this value, shows the success
                            // dialog and returns to the main screen.
                            helper.ringtoneResult.value = 1
                        } catch (e: Exception) {
                            // Any failure of the system write is reported as 0, which opens the
                            // error dialog.
                            helper.ringtoneResult.value = 0
                        }
                    } else {
                        helper.permissionRequest.value = true
                        Log.d(helper.tag, "On android Marshmallow and above but app does not have permission to edit system settings. Opening the manage write settings activity...")
                    }
                }
            }
            "AlarmRingtone" -> {
                val file = ringtoneFile
                if (file != null && file.exists()) {
                    val helper = songViewModel.ringtoneHelper.value
                    val uri = FileProvider.getUriForFile(helper.context, helper.context.packageName, file)
                    Log.i(helper.tag, "Setting Ringtone to: $uri")
                    if (Settings.System.canWrite(helper.context.applicationContext)) {
                        Log.d(helper.tag, "On a marshmallow or above device but app has the permission to edit system settings")
                        try {
                            RingtoneManager.setActualDefaultRingtoneUri(
                                helper.context,
                                RingtoneManager.TYPE_ALARM,
                                uri
                            )
                            // Same flow as the call branch, with the alarm type and code 2.
                            helper.ringtoneResult.value = 2
                        } catch (e: Exception) {
                            helper.ringtoneResult.value = 0
                        }
                    } else {
                        Log.d(helper.tag, "On android Marshmallow and above but app does not have permission to edit system settings. Opening the manage write settings activity...")
                        helper.permissionRequest.value = true
                    }
                }
            }
            "NotificationRingtone" -> {
                val file = ringtoneFile
                if (file != null && file.exists()) {
                    val helper = songViewModel.ringtoneHelper.value
                    val uri = FileProvider.getUriForFile(helper.context, helper.context.packageName, file)
                    Log.i(helper.tag, "Setting Ringtone to: $uri")
                    if (Settings.System.canWrite(helper.context.applicationContext)) {
                        Log.d(helper.tag, "On a marshmallow or above device but app has the permission to edit system settings")
                        try {
                            RingtoneManager.setActualDefaultRingtoneUri(
                                helper.context,
                                RingtoneManager.TYPE_NOTIFICATION,
                                uri
                            )
                            // Same flow as the call branch, with the notification type and code 3.
                            helper.ringtoneResult.value = 3
                        } catch (e: Exception) {
                            helper.ringtoneResult.value = 0
                        }
                    } else {
                        Log.d(helper.tag, "On android Marshmallow and above but app does not have permission to edit system settings. Opening the manage write settings activity...")
                        helper.permissionRequest.value = true
                    }
                }
            }
            "ShareRingtone" -> {
                val file = ringtoneFile
                // Sharing only requires a non-null path. The URI is built before the existence
                // check, so a file outside the provider's configured paths throws
                // IllegalArgumentException, which the catch below logs.
                if (file != null) {
                    try {
                        // When the fragment is detached, the block is skipped. Inside it, this,
                        // packageName and contentResolver belong to the activity.
                        activity?.apply {
                            val uri = FileProvider.getUriForFile(
                                this,
                                packageName,
                                file
                            )
                            // A missing file is only logged, and the user gets no message.
                            if (file.exists()) {
                                val shareIntent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    // Temporarily grant read permission to the content URI
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    // The MIME type is looked up through the provider, so the
                                    // receiving app sees an audio type instead of an unknown one.
                                    setDataAndType(uri, contentResolver.getType(uri))
                                    // ACTION_SEND receivers read the file from EXTRA_STREAM. The
                                    // same URI set as data is covered by the read grant above.
                                    putExtra(
                                        Intent.EXTRA_STREAM,
                                        uri
                                    )
                                }
                                // The chooser makes the system list the apps that can take the
                                // share, instead of opening a remembered default.
                                val chooserIntent =
                                    Intent.createChooser(shareIntent, "Choose an app")
                                startActivity(chooserIntent)
                            } else {
                                Log.d("shareMusicFileTAG", "File Not Exist")

                            }
                        }
                    } catch (e: Exception) {
                        Analytics.logException("shareMusicFileTAG", e)
                        Log.e("shareMusicFileTAG", e.toString())
                    }
                }
            }
        }
    }


    /**
     * Opens the message dialog from this destination with the given text, which is the song title
     * plus a type message.
     */
    private fun showMessageDialog(dialogMessage: String) {
        navigateTo(R.id.fragmentSettings, MessageDialogDirections(dialogMessage))
    }


}
