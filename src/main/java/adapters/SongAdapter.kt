/*
 * Binds songs to home-list rows through a ListAdapter, which diffs each submitted list against the
 * last one off the main thread. DIFF_CALLBACK treats two items with the same songUrl as the same
 * row, and redraws that row only when SongItem's equality reports a change, such as a new play or
 * pause icon.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.databinding.inflateBinding
import com.lorbenor.ertugrul.ringtones.helpers.adapters.recyclerview.SongViewHolder
import com.lorbenor.ertugrul.ringtones.helpers.datamodel.SongItem
import databinding.SongItemBinding
import listeners.SongClickListener

/** The home list's rows: each song's title, length and play/pause icon. */
class SongAdapter(diffCallback: DiffUtil.ItemCallback<SongItem>) : ListAdapter<SongItem, SongViewHolder>(diffCallback) {
    var listener: SongClickListener? = null

    /**
     * The holder is given this adapter as well as the row's views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SongViewHolder(
        this, inflateBinding(LayoutInflater.from(parent.context), R.layout.song_item, parent) as SongItemBinding
    )

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val song = getItem(position)
        holder.itemBinding.songTitle.text = song.songTitle
        holder.itemBinding.songDuration.text = song.songDurationTitle
        holder.itemBinding.btnPlayPause.setImageResource(song.songPlayImage)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SongItem>() {
            // Two songs that share a songUrl count as one row, so moving or updating that song
            // animates rather than re-inserting it.
            override fun areItemsTheSame(oldItem: SongItem, newItem: SongItem) = oldItem.songUrl == newItem.songUrl

            override fun areContentsTheSame(oldItem: SongItem, newItem: SongItem) = oldItem == newItem
        }
    }
}
