package di

import android.content.Context
import android.content.SharedPreferences
import app.alert.DialogFactory
import com.lorbenor.ertugrul.ringtones.helpers.firebase.RemoteConfigManager
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.HomeViewModel
import com.lorbenor.ertugrul.ringtones.ui.fragments.home.SongViewModel
import com.lorbenor.ertugrul.ringtones.ui.fragments.splash.SplashViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/** The one container the screens take their shared objects from; Koin builds each of them. */
class DiComponent : KoinComponent {
    @JvmField
    val dialogFactory: DialogFactory = get()
    val remoteConfigManager: RemoteConfigManager by inject()

    fun preferences(): SharedPreferenceUtils = get()
    fun splashViewModel(): SplashViewModel = get()
    fun homeViewModel(): HomeViewModel = get()
    fun songViewModel(): SongViewModel = get()
}

/** Holds the app's shared preferences (the chosen language, whether the first screen is due). */
class SharedPreferenceUtils(context: Context) {
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
