package com.lorbenor.ertugrul.ringtones.ui.fragments.settings

import analytics.Analytics
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lorbenor.ertugrul.ringtones.helpers.observers.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/** Copies a bundled sound to a file in the background and reports how it went. */
class DownloadViewModel(application: Application) : AndroidViewModel(application) {
    /** 0 = failed, 1 = copied to be set as a ringtone, 2 = copied to be kept. */
    val downloadState = SingleLiveEvent<Int>()

    fun download(forRingtone: Boolean, rawResId: Int, file: File) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getApplication<Application>().resources.openRawResource(rawResId).use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                downloadState.postValue(if (forRingtone) 1 else 2)
            } catch (e: Exception) {
                Analytics.logException("downloadTAG", e)
                downloadState.postValue(0)
            }
        }
    }
}
