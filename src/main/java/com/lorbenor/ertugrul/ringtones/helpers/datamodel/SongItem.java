/*
 * A song row model holding a mutable title, a duration in milliseconds and as display text, an int
 * songUrl, and a mutable play-button drawable id. The drawable id starts as R.drawable.ic_play.
 * equals, hashCode and toString cover all five fields.
 */
package com.lorbenor.ertugrul.ringtones.helpers.datamodel;

import com.lorbenor.ertugrul.ringtones.R;

import java.util.Objects;

public final class SongItem {
    public String songTitle;
    public final int songDurationMilli;
    public String songDurationTitle;
    public final int songUrl;
    /**
     * Mutable and included in equals and hashCode. Changing the icon makes the item unequal to a
     * copy taken earlier and changes its hash.
     */
    public int songPlayImage;

    public SongItem(String songTitle, int songDurationMilli, String songDurationTitle, int songUrl) {
        this.songTitle = songTitle;
        this.songDurationMilli = songDurationMilli;
        this.songDurationTitle = songDurationTitle;
        this.songUrl = songUrl;
        this.songPlayImage = R.drawable.ic_play;
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order with multiplier 31, and int overflow simply
        // wraps. songTitle and songDurationTitle must be non-null or this call throws, while
        // equals compares them null-safely.
        return ((((((songTitle.hashCode() * 31) + songDurationMilli) * 31) + songDurationTitle.hashCode()) * 31) + songUrl) * 31 + songPlayImage;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SongItem(songTitle=");
        sb.append(songTitle);
        sb.append(", songDurationMilli=");
        sb.append(songDurationMilli);
        sb.append(", songDurationTitle=");
        sb.append(songDurationTitle);
        sb.append(", songUrl=");
        sb.append(songUrl);
        sb.append(", songPlayImage=");
        sb.append(songPlayImage);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SongItem)) {
            return false;
        }

        SongItem songItem = (SongItem) other;
        if (!Objects.equals(songTitle, songItem.songTitle)) {
            return false;
        }
        if (songDurationMilli != songItem.songDurationMilli) {
            return false;
        }
        if (!Objects.equals(songDurationTitle, songItem.songDurationTitle)) {
            return false;
        }
        if (songUrl != songItem.songUrl) {
            return false;
        }
        return songPlayImage == songItem.songPlayImage;
    }

}
