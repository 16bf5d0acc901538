/*
 * Returns the context of the fragment binding's root view, read again on each call.
 */
package com.lorbenor.ertugrul.ringtones.ui.fragments.base

import android.content.Context

internal class BaseFragmentGlobalContext(private val fragment: BaseFragment<*>) : () -> Context {
    override fun invoke(): Context = fragment.binding.root.context
}
