package com.lorbenor.ertugrul.ringtones.ui.fragments.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Loads all ringtones in the background, waits for it, then calls onComplete
suspend fun HomeViewModel.getAllRingtones(onComplete: () -> Unit, scope: CoroutineScope) {
    scope.launch(Dispatchers.IO + exceptionHandler) {
        loadRingtones()
    }.join()
    // Runs once the job has ended, whether it succeeded or failed, unless the calling coroutine
    // itself was cancelled.
    onComplete()
}
