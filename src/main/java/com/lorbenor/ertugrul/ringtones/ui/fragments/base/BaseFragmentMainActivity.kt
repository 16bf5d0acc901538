/*
 * Returns the fragment's globalActivity cast to MainActivity, so callers can use MainActivity
 * members without casting it themselves.
 */
package com.lorbenor.ertugrul.ringtones.ui.fragments.base

import com.lorbenor.ertugrul.ringtones.ui.activities.MainActivity

internal class BaseFragmentMainActivity(private val fragment: BaseFragment<*>) : () -> MainActivity {
    override fun invoke(): MainActivity = fragment.globalActivity as MainActivity
}
