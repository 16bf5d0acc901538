package com.lorbenor.ertugrul.ringtones.helpers.adapters.recyclerview

import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.ui.activities.MainActivity
import navigation.SongPlayDirections
import ads.AdCache
import adapters.SongAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Navigates from the home screen with [SongPlayDirections] for the clicked song, then lets the
 * host [MainActivity] react depending on whether an ad is available.
 *
 * @param holder  Host [SongViewHolder] instance.
 * @param adapter Host [SongAdapter] instance.
 */
private class NavigateAndToggleAction(
    private val holder: SongViewHolder,
    private val adapter: SongAdapter
) : () -> Unit {

    override fun invoke() {
        // -1 (NO_POSITION) marks a holder with no adapter position and is rejected below.
        val adapterPosition = holder.bindingAdapterPosition
        val availableSongList = adapter.currentList
        if (
            adapterPosition != RecyclerView.NO_POSITION &&
            availableSongList.isNotEmpty() &&
            adapterPosition < availableSongList.size
        ) {
            // Without a listener nothing happens, neither navigation nor an ad callback.
            val listener = adapter.listener
            if (listener != null) {
                val fragment = listener.fragment
                // Navigation is requested before the ad check, so MainActivity reacts after it.
                fragment.navigateTo(R.id.fragmentHome, SongPlayDirections(adapterPosition))
                // Reading the lazy ad manager creates it before the check below
                fragment.songViewModel.adManager
                // The host activity must be a MainActivity, or either cast throws.
                if (AdCache.interstitialAd != null) {
                    (fragment.activity as MainActivity).onAdAvailable()
                } else {
                    (fragment.activity as MainActivity).onAdUnavailable()
                }
            }
        }
    }
}
