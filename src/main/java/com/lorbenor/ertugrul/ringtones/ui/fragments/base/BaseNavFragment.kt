/*
 * Base class for fragments that send the toolbar home button to onNavigateUp and back presses to a
 * NavBackCallback. Subclasses supply onNavigateUp and openDrawer. navigateTo and popFrom wait
 * until the fragment is resumed, then act only if the nav controller is still on the expected
 * destination.
 */
package com.lorbenor.ertugrul.ringtones.ui.fragments.base

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import callbacks.NavBackCallback
import core.CoreFragment

abstract class BaseNavFragment : CoreFragment() {
    private var backCallback: NavBackCallback? = null

    abstract fun onNavigateUp()
    abstract fun openDrawer()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onNavigateUp()
            return true
        }
        // Any other menu item is left for other handlers.
        return false
    }

    override fun onStart() {
        super.onStart()
        // Removes the callback added by an earlier start, so each start leaves at most one
        // callback registered.
        backCallback?.remove()
        val callback = NavBackCallback(this)
        (context as FragmentActivity).onBackPressedDispatcher.addCallback(this, callback)
        backCallback = callback
    }

    fun navigateTo(destId: Int, direction: NavDirections) {
        lifecycleScope.launchWhenResumed {
            // A second call queued for the same destination does nothing once the first call has
            // navigated away.
            if (isAdded && findNavController().currentDestination?.id == destId) {
                findNavController().navigate(direction)
            }
        }
    }

    fun popFrom(destId: Int) {
        lifecycleScope.launchWhenResumed {
            if (isAdded && findNavController().currentDestination?.id == destId) {
                findNavController().popBackStack()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true)
    }
}
