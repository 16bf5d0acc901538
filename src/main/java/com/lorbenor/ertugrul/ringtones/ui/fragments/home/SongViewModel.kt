package com.lorbenor.ertugrul.ringtones.ui.fragments.home

import ads.AdManager
import com.lorbenor.ertugrul.ringtones.helpers.datamodel.SongItem
import com.lorbenor.ertugrul.ringtones.ui.fragments.settings.RingtoneHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The song rows shared by the home list and the options screen. */
class SongData {
    @Volatile
    var songList: List<SongItem> = emptyList()
}

/** What the home list and the options screen share: the songs, the ad manager, the ringtone helper. */
class SongViewModel : KoinComponent {
    private val songData = SongData()

    /** Created on first read; creating it starts an interstitial load. */
    val adManager: AdManager by inject()
    val ringtoneHelper: Lazy<RingtoneHelper> = inject()

    fun songs() = songData
}
