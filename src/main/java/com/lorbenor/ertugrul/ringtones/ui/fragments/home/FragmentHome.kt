/*
 * Shows the HomeViewModel songs in a RecyclerView and marks the song that is playing.
 * playingPosition holds that song's adapter index, or -1 when none is set. updateItemIcon puts the
 * play icon back on that item before it sets the new one. stopMusic resets the icon and releases
 * the MediaPlayer, and onPause calls it, so playback stops whenever the fragment pauses.
 */
package com.lorbenor.ertugrul.ringtones.ui.fragments.home

import adapters.SongAdapter
import analytics.Analytics
import android.media.MediaPlayer
import android.view.View
import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.databinding.FragmentHomeBinding
import com.lorbenor.ertugrul.ringtones.ui.fragments.base.BaseFragment
import listeners.SongClickListener

class FragmentHome : BaseFragment<FragmentHomeBinding>(R.layout.fragment_home) {

    private val mAdapter by lazy { SongAdapter(SongAdapter.DIFF_CALLBACK) }
    var mediaPlayer: MediaPlayer? = null
    var playingPosition = -1

    companion object{
      const val INITIAL_POSITION = 0
    }

    override fun onPause() {
        super.onPause()
        stopMusic()
    }

    override fun onNavigateUp() {
        mainActivity.binding.drawerLayout.closeDrawers()
    }

    override fun openDrawer() {
        mainActivity.openDrawer()
    }

    override fun initViewModel() {
        val viewModel: HomeViewModel = appContainer.homeViewModel()
        viewModel.observeState {
            // The state callback can arrive after the fragment is detached, so the list and
            // progress bar are changed only while it is added.
            if (isAdded) {
                mAdapter.submitList(viewModel.songs)
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun setupViews() {
        binding.recyclerView.adapter = mAdapter
        mAdapter.listener = SongClickListener(this)
        Analytics.logScreen("HOME_SCREEN")
    }

    fun updateItemIcon(position: Int, icon: Int) {
        // Example: if song 2 is playing and position 5 is passed, item 2 goes back to ic_play,
        // item 5 gets the new icon, and both rows are redrawn.
        if (playingPosition != -1) {
            mAdapter.currentList.get(playingPosition).songPlayImage = R.drawable.ic_play
            mAdapter.notifyItemChanged(playingPosition)
        }
        // The item is changed in place, so notifyItemChanged is needed to redraw its row.
        mAdapter.currentList.get(position).songPlayImage = icon
        mAdapter.notifyItemChanged(position)
    }

    fun stopMusic() {
        if (playingPosition != -1) {
            updateItemIcon(playingPosition, R.drawable.ic_play)
        }
        try {
            // The player is stopped, reset, released and then set to null, so a later call skips
            // this block. Any exception is logged and not rethrown.
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (ex: Exception) {
            Analytics.logException("stopMusicTAG", ex)
        }
    }
}
