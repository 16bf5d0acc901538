package com.lorbenor.ertugrul.ringtones.ui.fragments.home

import analytics.Analytics
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lorbenor.ertugrul.ringtones.helpers.datamodel.SongItem
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.Locale

/** The home list's model: turns the loaded sounds into the song rows shared through [songViewModel]. */
class HomeViewModel(application: Application, private val songViewModel: SongViewModel) :
    AndroidViewModel(application) {
    private val state = MutableLiveData<Int>()

    val songs: List<SongItem> get() = songViewModel.songs().songList

    val exceptionHandler = CoroutineExceptionHandler { _, e -> Analytics.logException("loadRingtonesTAG", e) }

    /** Calls [onChange] on the main thread each time the list is published, and at once if it was. */
    fun observeState(onChange: () -> Unit) {
        state.observeForever { onChange() }
    }

    /** Publishes the loaded sounds as song rows; may be called from any thread. */
    fun updateRingtoneList(ringtones: List<RingtoneData>) {
        songViewModel.songs().songList = ringtones.map {
            SongItem(it.title, it.durationMillis, durationTitle(it.durationMillis), it.rawResId)
        }
        state.postValue(STATE_LOADED)
    }

    companion object {
        const val STATE_LOADED = 1

        /** A length as minutes and seconds, such as 01:05. */
        fun durationTitle(millis: Int): String {
            val seconds = millis / 1000
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
