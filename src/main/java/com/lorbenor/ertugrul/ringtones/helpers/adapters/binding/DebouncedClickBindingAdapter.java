/*
 * Attaches a debounced click listener to a ConstraintLayout by wrapping the given
 * DebounceClickListener in a DebouncedClickListener. It is a static entry point for data binding.
 */
package com.lorbenor.ertugrul.ringtones.helpers.adapters.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import extensions.ViewExtensions;

import listeners.DebounceClickListener;

public abstract class DebouncedClickBindingAdapter {
    public static final void setDebouncedClick(ConstraintLayout view, DebounceClickListener debounceClick) {
        ViewExtensions.setDebouncedClickListener(view, new DebouncedClickListener(debounceClick));
    }
}
