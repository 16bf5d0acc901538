package com.lorbenor.ertugrul.ringtones.helpers.adapters.binding

/**
 * Forwards a debounced click to the wrapped [onClick] action.
 */
private class DebouncedClickListener(
    private val onClick: () -> Unit
) : () -> Unit {

    /**
     * Every call runs onClick; no timing check happens in this class.
     */
    override fun invoke() {
        onClick()
    }
}
