// Stand-in for Firebase Remote Config (its SDK and server are not served here). Settings and
// defaults are kept for real; no server exists, so a fetch activates no new values and every
// value comes from the defaults the app handed in.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

/** One config value, as the string it was stored as. */
class FirebaseRemoteConfigValue(private val value: String?) {
    /** 0 for a missing or non-numeric value. */
    fun asLong(): Long = value?.trim()?.toLongOrNull() ?: 0L
}

class FirebaseRemoteConfig private constructor() {
    var configSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set
    private var defaults = mapOf<String, Any?>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        this.defaults = HashMap(defaults)
        return Tasks.forResult(null)
    }

    /** Completes at once; false, as no server values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String) = FirebaseRemoteConfigValue(defaults[key]?.toString())

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
