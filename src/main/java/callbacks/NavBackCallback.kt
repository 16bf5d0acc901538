package callbacks

import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.lorbenor.ertugrul.ringtones.ui.fragments.base.BaseNavFragment

/**
 * Back on a screen: returns to the previous destination of its navigation graph, or finishes the
 * activity when there is none.
 */
class NavBackCallback(private val fragment: BaseNavFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        Log.d("NavBackCallback", "back on ${fragment.javaClass.simpleName}")
        if (!fragment.findNavController().popBackStack()) {
            fragment.requireActivity().finish()
        }
    }
}
