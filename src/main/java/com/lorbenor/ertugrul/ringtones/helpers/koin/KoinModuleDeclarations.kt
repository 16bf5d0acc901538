/*
 * Koin module bodies that register the app's shared objects as singles. Each single is one
 * instance for the container, created when it is first requested. Dependencies are filled by get()
 * from the other modules' declarations, so the modules only work when loaded together.
 */
@file:JvmName("KoinModulesKt")

package com.lorbenor.ertugrul.ringtones.helpers.koin

import ads.AdManager
import app.alert.DialogFactory
import com.lorbenor.ertugrul.ringtones.helpers.firebase.RemoteConfigManager
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.HomeViewModel
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.SongViewModel
import com.lorbenor.ertugrul.ringtones.ui.fragments.settings.RingtoneHelper
import com.lorbenor.ertugrul.ringtones.ui.fragments.splash.SplashViewModel
import di.SharedPreferenceUtils
import network.NetworkChecker
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

// The bodies of the five modules that KoinModules builds.

val utilsModules: Module.() -> Unit = {
    single { SharedPreferenceUtils(androidContext()) }
    single { NetworkChecker(androidContext()) }
    single { DialogFactory() }
}

/**
 * A single SongViewModel is what lets every screen see the same song list.
 */
val managerModules: Module.() -> Unit = {
    single { SongViewModel() }
    single { RingtoneHelper(androidContext()) }
}

/**
 * get() is resolved when this single is first created, so it fails then if no loaded module
 * declares the parameter's type.
 */
val firebaseModule: Module.() -> Unit = {
    single { RemoteConfigManager(get()) }
}

/**
 * Both are singles, so every get() returns one instance. SplashViewModel receives that same
 * HomeViewModel, which holds the shared SongViewModel.
 */
val viewModelsModules: Module.() -> Unit = {
    single { HomeViewModel(androidApplication(), get()) }
    single { SplashViewModel(get()) }
}

/**
 * AdManager starts an interstitial load in its init, so the first request for it also starts the
 * first ad load.
 */
val adsModule: Module.() -> Unit = {
    single { AdManager(androidContext()) }
}
