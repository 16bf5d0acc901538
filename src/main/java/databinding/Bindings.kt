/*
 * Hand-written bindings for the song row and the options screen, built by inflateBinding. Views
 * are looked up once, when the binding is built, so a layout missing one of these ids throws a
 * NullPointerException then.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.databinding.LayoutBinding

class SongItemBinding(root: View) : LayoutBinding(root) {
    @JvmField val songItem: ConstraintLayout = root.findViewById(R.id.songItem)
    @JvmField val songTitle: TextView = root.findViewById(R.id.songTitle)
    @JvmField val songDuration: TextView = root.findViewById(R.id.songDuration)
    @JvmField val btnSetting: ImageView = root.findViewById(R.id.btnSetting)
    @JvmField val btnPlayPause: ImageView = root.findViewById(R.id.btnPlayPause)
}

/**
 * The options screen's action buttons; each must exist in fragment_settings.
 */
class FragmentSettingsBinding(root: View) : LayoutBinding(root) {
    val btnCallRingtone: Button = root.findViewById(R.id.btnCallRingtone)
    val btnAlarmRingtone: Button = root.findViewById(R.id.btnAlarmRingtone)
    val btnNotifyRingtone: Button = root.findViewById(R.id.btnNotifyRingtone)
    val btnShareRingtone: Button = root.findViewById(R.id.btnShareRingtone)
    val btnDownloadRingtone: Button = root.findViewById(R.id.btnDownloadRingtone)
    val btnRateUs: Button = root.findViewById(R.id.btnRateUs)
    val btnMoreApps: Button = root.findViewById(R.id.btnMoreApps)
}
