package com.lorbenor.ertugrul.ringtones.helpers.adapters.recyclerview

import android.media.MediaPlayer
import com.lorbenor.ertugrul.ringtones.R
import k8.h_2
import v4.SongListAdapter

/**
 * Toggles the music player playback for the current song.
 *
 * @param holder  Host [SongViewHolder] instance.
 * @param adapter Host [SongListAdapter] instance.
 */
private class PlaySongAction(
    private val holder: SongViewHolder,
    private val adapter: SongListAdapter
) : () -> Unit {

    override fun invoke() {
        val recyclerView = holder.r
        val adapterPosition = if (recyclerView == null) -1 else recyclerView.F(holder)
        val availableSongList = adapter.currentList
        if (
            adapterPosition != -1 &&
            availableSongList.isNotEmpty() &&
            adapterPosition < availableSongList.size
        ) {
            val listener = adapter.listener
            if (listener != null) {
                val fragment = listener.fragment
                val dataProvider = fragment.dataProvider
                val songs = dataProvider.songData().songs
                // Checked again against the data provider's songs, because the index below reads
                // that list, not the adapter's currentList.
                if (adapterPosition != -1 && songs.isNotEmpty() && adapterPosition < songs.size) {
                    try {
                        // Same position as the last tap selects the pause/resume branch.
                        if (fragment.playingPosition == adapterPosition) {
                            // Same song again: pause/resume, or create the player if it is gone
                            val player = fragment.mediaPlayer
                            // Null after a failed create, or if the player has been released.
                            if (player != null) {
                                if (player.isPlaying) {
                                    player.pause()
                                    fragment.setPlayIcon(adapterPosition, R.drawable.ic_play)
                                } else {
                                    player.start()
                                    fragment.setPlayIcon(adapterPosition, R.drawable.ic_pause)
                                }
                            } else {
                                // MediaPlayer.create returns null on failure; the icon then stays
                                // unchanged and the next tap on this song retries creation.
                                val newPlayer: MediaPlayer? = MediaPlayer.create(
                                    fragment.hostActivity,
                                    dataProvider.songData().songs[adapterPosition].audioResId
                                )
                                // Assigned before the null check, so a failed create clears any
                                // stale player reference.
                                fragment.mediaPlayer = newPlayer
                                if (newPlayer != null) {
                                    newPlayer.start()
                                    // Looping keeps the ringtone repeating until it is paused or
                                    // released.
                                    newPlayer.isLooping = true
                                    fragment.setPlayIcon(adapterPosition, R.drawable.ic_pause)
                                }
                            }
                        } else {
                            // Another song: release the current player and start the new one
                            fragment.releasePlayer()
                            val newPlayer: MediaPlayer? = MediaPlayer.create(
                                fragment.l(),
                                dataProvider.songData().songs[adapterPosition].audioResId
                            )
                            fragment.mediaPlayer = newPlayer
                            if (newPlayer != null) {
                                newPlayer.start()
                                newPlayer.isLooping = true
                                fragment.setPlayIcon(adapterPosition, R.drawable.ic_pause)
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from the branches above, such as IllegalStateException
                        // from start or pause, falls back to releasing and recreating the player.
                        try {
                            fragment.releasePlayer()
                            val newPlayer: MediaPlayer? = MediaPlayer.create(
                                fragment.M(),
                                dataProvider.songData().songs[adapterPosition].audioResId
                            )
                            fragment.mediaPlayer = newPlayer
                            if (newPlayer != null) {
                                newPlayer.start()
                                newPlayer.isLooping = true
                                fragment.setPlayIcon(adapterPosition, R.drawable.ic_pause)
                            }
                        } catch (e2: Exception) {
                            // A second failure is only logged; playingPosition is still updated
                            // below.
                            h_2.j("playMusicTAG", e2)
                        }
                    }
                    // Set on success, on the fallback, on a logged failure and when create
                    // returned null, so the next tap on this song takes the same-song branch.
                    fragment.playingPosition = adapterPosition
                }
            }
        }
    }
}
