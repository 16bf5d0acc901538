package core

import androidx.fragment.app.Fragment

/** The root of the app's fragments. */
abstract class CoreFragment : Fragment()
