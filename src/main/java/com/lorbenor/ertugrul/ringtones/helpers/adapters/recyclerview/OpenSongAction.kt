package com.lorbenor.ertugrul.ringtones.helpers.adapters.recyclerview

import com.lorbenor.ertugrul.ringtones.R
import h5.SongDetailDirections
import v4.SongListAdapter

/**
 * Navigates from the home screen with [SongDetailDirections] for the clicked song.
 *
 * @param holder  Host [SongViewHolder] instance.
 * @param adapter Host [SongListAdapter] instance.
 */
private class OpenSongAction(
    private val holder: SongViewHolder,
    private val adapter: SongListAdapter
) : () -> Unit {

    override fun invoke() {
        val recyclerView = holder.r
        // -1 when the holder is not attached to a RecyclerView, which the check below rejects.
        val adapterPosition = if (recyclerView == null) -1 else recyclerView.F(holder)
        val availableSongList = adapter.currentList
        // Rejects a position that is stale after the list shrank or emptied.
        if (adapterPosition != -1 &&
            availableSongList.isNotEmpty() &&
            adapterPosition < availableSongList.size
        ) {
            val listener = adapter.listener
            // Without a listener the click is silently ignored.
            if (listener != null) {
                listener.fragment.navigateFrom(R.id.fragmentHome, SongDetailDirections(adapterPosition))
            }
        }
    }
}
