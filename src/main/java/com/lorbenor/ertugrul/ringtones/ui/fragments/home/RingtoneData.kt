package com.lorbenor.ertugrul.ringtones.ui.fragments.home

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

/** One bundled sound as the loader finds it. */
data class RingtoneData(val title: String, val durationMillis: Int, val uri: String, val rawResId: Int)

/** The android.resource address of the raw resource [resId] in [context]'s package. */
fun Context.rawUriString(resId: Int, context: Context) = "android.resource://${context.packageName}/$resId"

fun Context.rawUri(resId: Int): Uri = Uri.parse(rawUriString(resId, this))

/** The length in milliseconds of the sound at [uri], or 0 when it can't be read. */
fun Context.ringtoneDuration(uri: Uri): Int {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(this, uri)
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
    } finally {
        retriever.release()
    }
}
