package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorbenor.ertugrul.ringtones.R

/** Opens the options screen from the home list for the song at [index]. */
open class SongDetailDirections(val index: Int) : NavDirections {
    override val actionId = R.id.action_fragmentHome_to_fragmentSettings
    override val arguments = Bundle().apply { putInt("index", index) }
}

/** The settings button's way to the same options screen. */
class SongPlayDirections(index: Int) : SongDetailDirections(index)
