package com.lorbenor.ertugrul.ringtones.helpers.adapters.recyclerview;

import adapters.SongAdapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c2.s1_2;

import databinding.SongItemBinding;

import extensions.ViewExtensions;

public final class SongViewHolder extends s1_2 {
    public final SongItemBinding itemBinding;

    public SongViewHolder(SongAdapter adapter, SongItemBinding itemBinding) {
        super(itemBinding.c);
        this.itemBinding = itemBinding;

        // Three separate debounced listeners: the whole row, the settings button and the
        // play/pause button each get their own handler, each holding this holder and the adapter.
        ConstraintLayout songItem = this.itemBinding.songItem;
        ViewExtensions.setDebouncedClickListener(songItem, new SongAdapter$CustomViewHolder$1(this, adapter));

        ImageView btnSetting = this.itemBinding.btnSetting;
        ViewExtensions.setDebouncedClickListener(btnSetting, new SongAdapter$CustomViewHolder$2(this, adapter));

        ImageView btnPlayPause = this.itemBinding.btnPlayPause;
        ViewExtensions.setDebouncedClickListener(btnPlayPause, new SongAdapter$CustomViewHolder$3(this, adapter));
    }
}
