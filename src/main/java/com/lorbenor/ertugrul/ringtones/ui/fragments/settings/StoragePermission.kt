/*
 * Checks and requests the storage permission for the sound files. The permission is
 * READ_MEDIA_AUDIO on API 33 and later, and WRITE_EXTERNAL_STORAGE below that. A null activity
 * counts as not granted, and no request is made for it.
 */
package com.lorbenor.ertugrul.ringtones.ui.fragments.settings

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The permission that lets the app keep and reuse sound files in the shared Music folder. */
private val storagePermission =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
    else Manifest.permission.WRITE_EXTERNAL_STORAGE

/**
 * Returns false for a null activity.
 */
fun hasStoragePermission(activity: Activity?) = activity != null &&
    ContextCompat.checkSelfPermission(activity, storagePermission) == PackageManager.PERMISSION_GRANTED

fun requestStoragePermission(activity: Activity?) {
    // A null activity means no request, and so no result callback.
    if (activity != null) {
        ActivityCompat.requestPermissions(activity, arrayOf(storagePermission), STORAGE_PERMISSION_REQUEST)
    }
}

/**
 * The activity gets the outcome in its permission result callback, marked with this request code.
 */
const val STORAGE_PERMISSION_REQUEST = 101
