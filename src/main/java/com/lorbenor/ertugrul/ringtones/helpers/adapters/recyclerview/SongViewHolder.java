/*
 * Holds one inflated song row. Its constructor wires three debounced click targets to action
 * objects: the whole row, the settings button and the play/pause button. Each action receives both
 * this holder and the adapter.
 */
package com.lorbenor.ertugrul.ringtones.helpers.adapters.recyclerview;

import adapters.SongAdapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.SongItemBinding;

import extensions.ViewExtensions;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public final SongItemBinding itemBinding;

    public SongViewHolder(SongAdapter adapter, SongItemBinding itemBinding) {
        // The binding's root becomes the item view that RecyclerView recycles. The listeners are
        // set once here, not on each bind, so an action must resolve which song it acts on when
        // the click fires.
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;

        ConstraintLayout songItem = this.itemBinding.songItem;
        ViewExtensions.setDebouncedClickListener(songItem, new OpenSongAction(this, adapter));

        ImageView btnSetting = this.itemBinding.btnSetting;
        ViewExtensions.setDebouncedClickListener(btnSetting, new NavigateAndToggleAction(this, adapter));

        ImageView btnPlayPause = this.itemBinding.btnPlayPause;
        ViewExtensions.setDebouncedClickListener(btnPlayPause, new PlaySongAction(this, adapter));
    }
}
