package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.lorbenor.ertugrul.ringtones.R

/** The options screen's argument: the index of the song in the shared list. */
data class FragmentSettingsArgs(val index: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FragmentSettingsArgs(bundle.getInt("index"))
    }
}

/** Opens the message dialog from the options screen with [message]. */
data class MessageDialogDirections(val message: String) : NavDirections {
    override val actionId = R.id.action_settingsFragment_to_messageDialogFragment
    override val arguments = Bundle().apply { putString("message", message) }
}
