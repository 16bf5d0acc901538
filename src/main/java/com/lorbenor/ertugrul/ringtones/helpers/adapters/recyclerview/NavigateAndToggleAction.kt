package com.lorbenor.ertugrul.ringtones.helpers.adapters.recyclerview

import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.ui.activities.MainActivity
import h5.SongPlayDirections
import k8.h_2
import v4.SongListAdapter

/**
 * Navigates from the home screen with [SongPlayDirections] for the clicked song, then lets the
 * host [MainActivity] react depending on whether an ad is available.
 *
 * @param holder  Host [SongViewHolder] instance.
 * @param adapter Host [SongListAdapter] instance.
 */
private class NavigateAndToggleAction(
    private val holder: SongViewHolder,
    private val adapter: SongListAdapter
) : () -> Unit {

    override fun invoke() {
        val recyclerView = holder.r
        // -1 marks a holder with no RecyclerView and is rejected below.
        val adapterPosition = if (recyclerView == null) -1 else recyclerView.F(holder)
        val availableSongList = adapter.currentList
        if (
            adapterPosition != -1 &&
            availableSongList.isNotEmpty() &&
            adapterPosition < availableSongList.size
        ) {
            // Without a listener nothing happens, neither navigation nor an ad callback.
            val listener = adapter.listener
            if (listener != null) {
                val fragment = listener.fragment
                // Navigation is requested before the ad check, so MainActivity reacts after it.
                fragment.navigateFrom(R.id.fragmentHome, SongPlayDirections(adapterPosition))
                // Reading the lazy ad manager creates it before the check below
                fragment.dataProvider.adManager
                // The host activity must be a MainActivity, or either cast throws.
                if (h_2.b != null) {
                    (fragment.j() as MainActivity).onAdAvailable()
                } else {
                    (fragment.j() as MainActivity).onAdUnavailable()
                }
            }
        }
    }
}
