package com.lorbenor.ertugrul.ringtones.helpers.adapters.recyclerview

import com.lorbenor.ertugrul.ringtones.R
import navigation.SongDetailDirections
import adapters.SongAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Navigates from the home screen with [SongDetailDirections] for the clicked song.
 *
 * @param holder  Host [SongViewHolder] instance.
 * @param adapter Host [SongAdapter] instance.
 */
private class OpenSongAction(
    private val holder: SongViewHolder,
    private val adapter: SongAdapter
) : () -> Unit {

    override fun invoke() {
        // -1 (NO_POSITION) when the holder is not bound to an adapter, which the check below
        // rejects.
        val adapterPosition = holder.bindingAdapterPosition
        val availableSongList = adapter.currentList
        // Rejects a position that is stale after the list shrank or emptied.
        if (adapterPosition != RecyclerView.NO_POSITION &&
            availableSongList.isNotEmpty() &&
            adapterPosition < availableSongList.size
        ) {
            val listener = adapter.listener
            // Without a listener the click is silently ignored.
            if (listener != null) {
                listener.fragment.navigateTo(R.id.fragmentHome, SongDetailDirections(adapterPosition))
            }
        }
    }
}
