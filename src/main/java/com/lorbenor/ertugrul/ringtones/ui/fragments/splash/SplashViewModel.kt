package com.lorbenor.ertugrul.ringtones.ui.fragments.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.HomeViewModel
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.getAllRingtones
import kotlinx.coroutines.launch

/** The splash's model: it loads the sound list while the splash shows. */
class SplashViewModel(private val homeViewModel: HomeViewModel) : ViewModel() {
    /** Starts loading the sound list and calls [onReady] on the main thread once it is done. */
    fun observe(onReady: () -> Unit) {
        viewModelScope.launch {
            homeViewModel.getAllRingtones(onReady, this)
        }
    }
}
