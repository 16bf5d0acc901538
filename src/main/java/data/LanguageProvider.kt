package data

import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.helpers.datamodel.LanguageItem

/** The languages the app offers. */
class LanguageProvider {
    /** A new list of the languages, with the one whose code is [selectedCode] marked. */
    fun languagesFor(selectedCode: String): List<LanguageItem> = listOf(
        LanguageItem("en", R.drawable.flag_en, "English"),
        LanguageItem("ar", R.drawable.flag_ar, "العربية"),
        LanguageItem("tr", R.drawable.flag_tr, "Türkçe"),
        LanguageItem("ur", R.drawable.flag_ur, "اردو"),
        LanguageItem("fr", R.drawable.flag_fr, "Français"),
        LanguageItem("es", R.drawable.flag_es, "Español")
    ).onEach { it.isSelected = it.languageCode == selectedCode }
}
