package listeners

import com.lorbenor.ertugrul.ringtones.helpers.datamodel.LanguageItem
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.FragmentHome

/** Told which language row was tapped. */
interface LanguageSelectionListener {
    fun onLanguageSelected(languageItem: LanguageItem)
}

/** A click action that is run through the debounced click helper. */
fun interface DebounceClickListener : () -> Unit

/** Gives the song rows' actions the home screen they act on. */
class SongClickListener(val fragment: FragmentHome)
