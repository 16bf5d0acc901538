package com.lorbenor.ertugrul.ringtones.ui.fragments.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import app.alert.DialogFactory
import com.lorbenor.ertugrul.ringtones.R

/** Shows the message the options screen hands on (a sound set or saved). */
open class MessageDialogFragment : DialogFragment() {
    open fun message(): String? = requireArguments().getString("message")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        DialogFactory.createBuilder(requireContext())
            .setMessage(message())
            .setPositiveButton(android.R.string.ok, null)
            .create()
}

/** Tells that the sound could not be prepared or set. */
class ErrorDialogFragment : MessageDialogFragment() {
    override fun message(): String = getString(R.string.error_message)
}

/** Asks for the right to change system sounds; its button opens the system's screen for it. */
class PermissionDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        DialogFactory.createBuilder(requireContext())
            .setMessage(R.string.write_settings_message)
            .setPositiveButton(R.string.open_settings) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + requireContext().packageName))
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
