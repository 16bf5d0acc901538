package com.lorbenor.ertugrul.ringtones.ui.fragments.settings

import android.content.Context
import com.lorbenor.ertugrul.ringtones.helpers.observers.SingleLiveEvent

/** Carries the results of setting a system sound to the options screen, each delivered once. */
class RingtoneHelper(val context: Context) {
    val tag = "RingtoneHelper"

    /** true when the app must be allowed to write system settings first. */
    val permissionRequest = SingleLiveEvent<Boolean>()

    /** 0 = error, 1 = call ringtone set, 2 = alarm set, 3 = notification set. */
    val ringtoneResult = SingleLiveEvent<Int>()
}
