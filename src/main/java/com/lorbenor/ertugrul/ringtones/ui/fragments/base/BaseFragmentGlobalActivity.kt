/*
 * Returns the fragment's globalContext cast to an Activity, worked out again on each call.
 */
package com.lorbenor.ertugrul.ringtones.ui.fragments.base

import android.app.Activity

internal class BaseFragmentGlobalActivity(private val fragment: BaseFragment<*>) : () -> Activity {
    override fun invoke(): Activity = fragment.globalContext as Activity
}
