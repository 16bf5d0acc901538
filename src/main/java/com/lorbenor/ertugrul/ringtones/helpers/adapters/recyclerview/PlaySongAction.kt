/*
 * A click action for one song row. It checks the holder's position against the adapter list, then
 * against the shared song list, and drives the fragment's single player through playingPosition
 * and mediaPlayer. A click on the row already at playingPosition pauses or resumes that song. Any
 * other row stops the current playback and creates a new looping player from that song's URL. A
 * failure gets one retry with requireContext and is otherwise only logged.
 */
package com.lorbenor.ertugrul.ringtones.helpers.adapters.recyclerview

import android.media.MediaPlayer
import com.lorbenor.ertugrul.ringtones.R
import analytics.Analytics
import adapters.SongAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Toggles the music player playback for the current song.
 *
 * @param holder  Host [SongViewHolder] instance.
 * @param adapter Host [SongAdapter] instance.
 */
private class PlaySongAction(
    private val holder: SongViewHolder,
    private val adapter: SongAdapter
) : () -> Unit {

    /**
     * Nothing happens when the position is NO_POSITION, the list is empty or the position is out
     * of range; e.g. position 3 in a three-item list fails because the index must stay below the
     * size.
     */
    override fun invoke() {
        val adapterPosition = holder.bindingAdapterPosition
        val availableSongList = adapter.currentList
        if (
            adapterPosition != RecyclerView.NO_POSITION &&
            availableSongList.isNotEmpty() &&
            adapterPosition < availableSongList.size
        ) {
            val listener = adapter.listener
            // Without a listener there is no fragment to play through, so the click is dropped.
            if (listener != null) {
                val fragment = listener.fragment
                val songViewModel = fragment.songViewModel
                val songs = songViewModel.songs().songList
                // Checked again against the shared song list, because the index below reads
                // that list, not the adapter's currentList.
                if (adapterPosition != RecyclerView.NO_POSITION && songs.isNotEmpty() && adapterPosition < songs.size) {
                    try {
                        if (fragment.playingPosition == adapterPosition) {
                            // Same song again: pause/resume, or create the player if it is gone
                            val player = fragment.mediaPlayer
                            if (player != null) {
                                if (player.isPlaying) {
                                    player.pause()
                                    fragment.updateItemIcon(adapterPosition, R.drawable.ic_play)
                                } else {
                                    player.start()
                                    fragment.updateItemIcon(adapterPosition, R.drawable.ic_pause)
                                }
                            } else {
                                // MediaPlayer.create returns null when the source cannot be
                                // prepared; the null is still stored, so the next click on this
                                // row tries to create a player again.
                                val newPlayer: MediaPlayer? = MediaPlayer.create(
                                    fragment.globalActivity,
                                    songViewModel.songs().songList[adapterPosition].songUrl
                                )
                                fragment.mediaPlayer = newPlayer
                                if (newPlayer != null) {
                                    newPlayer.start()
                                    // Looping is set after start, so the song repeats until it is
                                    // paused or stopped.
                                    newPlayer.isLooping = true
                                    fragment.updateItemIcon(adapterPosition, R.drawable.ic_pause)
                                }
                            }
                        } else {
                            // Another song: release the current player and start the new one
                            fragment.stopMusic()
                            val newPlayer: MediaPlayer? = MediaPlayer.create(
                                fragment.context,
                                songViewModel.songs().songList[adapterPosition].songUrl
                            )
                            fragment.mediaPlayer = newPlayer
                            if (newPlayer != null) {
                                newPlayer.start()
                                newPlayer.isLooping = true
                                fragment.updateItemIcon(adapterPosition, R.drawable.ic_pause)
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception above, such as one from pause or start, lands here and
                        // gets one more try: the old player is stopped and a fresh one is built
                        // from the same URL.
                        try {
                            fragment.stopMusic()
                            val newPlayer: MediaPlayer? = MediaPlayer.create(
                                fragment.requireContext(),
                                songViewModel.songs().songList[adapterPosition].songUrl
                            )
                            fragment.mediaPlayer = newPlayer
                            if (newPlayer != null) {
                                newPlayer.start()
                                newPlayer.isLooping = true
                                fragment.updateItemIcon(adapterPosition, R.drawable.ic_pause)
                            }
                        } catch (e2: Exception) {
                            // If the retry also fails, the error is only logged and the row icon
                            // keeps its last state.
                            Analytics.logException("playMusicTAG", e2)
                        }
                    }
                    // This position is recorded even when no player was created, so a later click
                    // on this row takes the same-song branch.
                    fragment.playingPosition = adapterPosition
                }
            }
        }
    }
}
