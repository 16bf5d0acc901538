package com.lorbenor.ertugrul.ringtones

import android.app.Application
import com.lorbenor.ertugrul.ringtones.helpers.koin.KoinModules
import androidx.appcompat.app.AppCompatDelegate
import di.DiComponent
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Root [Application] subclass.
 *
 * On creation it sets the default night mode of the AppCompat delegates and then starts the
 * Koin container.
 *
 * Registered in `AndroidManifest.xml` via `android:name=".MainApplication"`.
 */
internal class MainApplication : Application() {

    /**
     * Starts Koin with the [androidContext] bound to this [Application] instance and the
     * [KoinModules.allModules] modules.
     */
    fun initKoin() {
        // startKoin throws if a global Koin instance is already running, so this must run only
        // once per process.
        startKoin {
            androidContext(this@MainApplication)
            modules(KoinModules.allModules)
        }
    }

    /**
     * Android [Application.onCreate] lifecycle callback.
     *
     * Execution order:
     * 1. [Application.onCreate] — framework initialisation.
     * 2. Default night mode set to [AppCompatDelegate.MODE_NIGHT_NO] and re-applied to every live delegate.
     * 3. [initKoin] — boot the IoC container.
     */
    override fun onCreate() {
        // The framework's own initialisation runs before the night mode and Koin setup below.
        super.onCreate()

        // Only when the default night mode changes: store it and re-apply it to every
        // delegate that is still alive.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        initKoin()
        appComponent = DiComponent()
    }

    companion object {
        /** The container that code outside the screens, such as the alert runnables, reads. */
        lateinit var appComponent: DiComponent
    }
}
