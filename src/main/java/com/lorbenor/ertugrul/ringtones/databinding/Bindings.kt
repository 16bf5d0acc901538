/*
 * Hand-written ViewBinding classes and the one factory that builds them. inflateBinding inflates a
 * layout and picks the binding class from its layout id. Callers cast the result to the type they
 * expect, so a layout id and its cast must match. Each binding looks up its views by id when it is
 * built.
 */
package com.lorbenor.ertugrul.ringtones.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorbenor.ertugrul.ringtones.R
import databinding.FragmentSettingsBinding
import databinding.SongItemBinding

/** Inflates [layoutId] and binds the views that code looks up in it. */
fun inflateBinding(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?): ViewBinding {
    // With attachToRoot false, the layout takes the parent's layout params but is not added to it,
    // and the returned view is the layout's own root. The fragment or RecyclerView then attaches
    // it.
    val root = inflater.inflate(layoutId, parent, false)
    // Any layout id not listed here throws IllegalArgumentException, so a new screen needs its own
    // case.
    return when (layoutId) {
        R.layout.activity_main -> ActivityMainBinding(root)
        R.layout.activity_splash -> ActivitySplashBinding(root)
        R.layout.fragment_splash -> FragmentSplashBinding(root)
        R.layout.fragment_splash_language -> FragmentSplashLanguageBinding(root)
        R.layout.fragment_home -> FragmentHomeBinding(root)
        R.layout.fragment_settings -> FragmentSettingsBinding(root)
        R.layout.song_item -> SongItemBinding(root)
        R.layout.item_language -> ItemLanguageBinding(root)
        else -> throw IllegalArgumentException("No binding for layout $layoutId")
    }
}

/** A layout's root view; the bindings below add the views that code looks up. */
open class LayoutBinding(private val rootView: View) : ViewBinding {
    /**
     * The inflated root, as handed in, returned unchanged.
     */
    override fun getRoot() = rootView
}

class ActivitySplashBinding(root: View) : LayoutBinding(root)

class FragmentSplashBinding(root: View) : LayoutBinding(root)

class ActivityMainBinding(root: View) : LayoutBinding(root) {
    /**
     * The id lookups run in the constructor, so if a layout lacks one of these ids, building the
     * binding throws a NullPointerException.
     */
    val drawerLayout: DrawerLayout = root.findViewById(R.id.drawerLayout)
}

class FragmentSplashLanguageBinding(root: View) : LayoutBinding(root) {
    val languageList: RecyclerView = root.findViewById(R.id.languageList)
    val adsPlaceHolder: FrameLayout = root.findViewById(R.id.adsPlaceHolder)
    val btnContinue: Button = root.findViewById(R.id.btnContinue)
}

class FragmentHomeBinding(root: View) : LayoutBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
}

class ItemLanguageBinding(root: View) : LayoutBinding(root) {
    val languageItem: ConstraintLayout = root.findViewById(R.id.languageItem)
    val languageFlag: ImageView = root.findViewById(R.id.languageFlag)
    val languageName: TextView = root.findViewById(R.id.languageName)
    val languageSelected: RadioButton = root.findViewById(R.id.languageSelected)
}
