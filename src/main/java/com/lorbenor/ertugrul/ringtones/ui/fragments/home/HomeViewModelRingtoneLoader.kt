/*
 * Builds the ringtone list from audio bundled as raw resources and hands it to updateRingtoneList
 * in a single call. Each entry follows the same path: an R.raw id is passed to rawUriString for
 * the stored value and, through rawUri, to ringtoneDuration for the length. The id is then wrapped
 * with a hand-typed title in a RingtoneData and appended to a local list, so the order of the
 * blocks becomes the order of the list. The duration reads run one after another on the calling
 * thread; getAllRingtones launches this function on Dispatchers.IO and joins it before its
 * onComplete runs.
 */
package com.lorbenor.ertugrul.ringtones.ui.fragments.home

import android.app.Application

/**
 * Builds the home list using bundled raw audio resources.
 */
fun HomeViewModel.loadRingtones() {
    // The application object is the receiver and context for every lookup below, and the same
    // instance is reused for all of them within one call.
    val app = getApplication<Application>()

    // Filled in place and kept local until the last line. When updateRingtoneList is reached it
    // holds exactly 100 entries, at indices 0 to 99 in the order the blocks appear below. Each
    // block uses a different R.raw id, so indices and resource ids match one to one.
    val ringtones = arrayListOf<RingtoneData>()
    // Add all ringtones from raw folder
    run {
        // R.raw ids are generated at build time, so deleting or renaming an audio file breaks
        // compilation here rather than failing at run time. R is written with its full package
        // because this file does not import it. This first block yields index 0.
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ertugrul_altin
        // The stored value comes from rawUriString, while the duration below is read through a
        // separate rawUri call. When editing a block, keep both calls on the same rawResId or the
        // entry's length will describe a different file than its stored value.
        val uri = app.rawUriString(rawResId, app)
        // The RingtoneData arguments are positional: title, duration, the value from rawUriString,
        // then the resource id. The title is typed by hand and not derived from the resource name,
        // so renaming a file leaves the shown title unchanged. ringtoneDuration runs synchronously
        // for each entry. If it throws for any entry, the function exits before updateRingtoneList
        // and the partly built list is dropped.
        ringtones.add(
            RingtoneData(
                "Ertugrul Altin",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Each block sits in its own run so that rawResId and uri can be declared again with the same
    // names. Removing the run wrappers would turn these into conflicting declarations in one
    // scope. This block yields index 1.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ertugrul_comeback
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ertugrul Comeback",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 2. Indices 0 through 8 all carry the "Ertugrul" title prefix and are grouped ahead of
    // the rest, whatever their alphabetical position.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ertugrul_gazi_arabic
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ertugrul Gazi Arabic",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 3. The resource suffix _4 becomes "Season 4" in the title, written out by hand rather
    // than generated.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ertugrul_ghazi_season_4
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ertugrul Ghazi Season 4",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 4. Inserting a block anywhere above this point shifts this entry and every later one
    // up by one index.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ertugrul_halima_love
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ertugrul Halima Love",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ertugrul_rabab
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ertugrul Rabab",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 6. ertugrul_remix is a different id from the later remix_turk and remix_sound_turkish,
    // so similar titles still map to separate resources.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ertugrul_remix
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ertugrul Remix",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ertugrul_sad_music
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ertugrul Sad Music",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 8, the last of the leading "Ertugrul" group.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ertugrul_urdu
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ertugrul Urdu",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 9 opens a section ordered alphabetically by title, comparing character by character
    // with a space sorting before any letter. It runs through index 99, with exceptions only at
    // indices 21, 22 and 95.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.aa_ert_sound
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Aa Ert Sound",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.aa_ertugrul_backup
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Aa Ertugrul Backup",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 11. It follows "Aa Ertugrul Backup" at 10, which in turn follows "Aa Ert Sound" at 9
    // because the space after "Ert" sorts before u.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ab_nice_tune
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ab Nice Tune",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.bar_tur_ring
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Bar Tur Ring",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 13. It sorts ahead of "Broken Pieces" at 14 because k comes before r.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.bk_sel_music
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Bk Sel Music",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.broken_pieces
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Broken Pieces",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.cc_ringtone
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Cc Ringtone",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 16. The four entries that follow, indices 17 to 20, share the "Cool" prefix and are
    // ordered by the word after it.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.city_of_my_heart
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "City Of My Heart",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.cool_background
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Cool Background",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 18. The resource cool_dri_ert1 becomes "Cool Dri Ert1", with no space before the
    // digit; titles follow no single rule for digits.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.cool_dri_ert1
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Cool Dri Ert1",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.cool_ring_sound_turkish
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Cool Ring Sound Turkish",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 20, the last entry before the out-of-order pair.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.cool_sound
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Cool Sound",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 21 and the next block, index 22, break alphabetical order by sitting between "Cool
    // Sound" and "Dri Ert Ring". No sorting happens in this function, so the list reaches
    // updateRingtoneList in exactly this block order.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.lorbenor_huzun
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Lorbenor Huzun",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.lorbenor_karar
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Lorbenor Karar",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 23. Alphabetical order resumes here, with D following the C entries at 17 to 20.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.dri_ert_ring
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Dri Ert Ring",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.dri_ert_sound
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Dri Ert Sound",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 25. It sorts ahead of index 26 because "Erk" comes before "Ert".
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.erkenci_kus_muzikleri
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Erkenci Kus Muzikleri",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ert_turkish_ringtone
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ert Turkish Ringtone",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 27. A single-word resource name maps to a single-word title.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ezel
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ezel",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 28. This entry and index 29 turn the _1 and _2 resource suffixes into titles with a
    // space before the digit.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.forbidden_love_1
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Forbidden Love 1",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.forbidden_love_2
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Forbidden Love 2",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.forbidden_voices
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Forbidden Voices",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 31.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.hercai_dizi_muzikleri_jenerik
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Hercai Dizi Muzikleri Jenerik",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ibn_e_arabi
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ibn E Arabi",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.iffet
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Iffet",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.inst_tune
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Inst Tune",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 35.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.istanbullu_gelin
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Istanbullu Gelin",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.karadayi
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Karadayi",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.koca_konak_remix
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Koca Konak Remix",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 38. It comes before "Kurtlar Vadisi Tulum" at 39 because the space after "Kurt" sorts
    // before l, and both come before "Kurulus" at 40.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.kurt_angle
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Kurt Angle",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.kurtlar_vadisi_tulum
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Kurtlar Vadisi Tulum",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.kurulus_osman_ghazi
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Kurulus Osman Ghazi",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 41. The title keeps the resource's spelling letter for letter.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.kuzey_gney
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Kuzey Gney",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.magnificent_century_kosem
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Magnificent Century Kosem",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 43. It follows index 42 because "Mag" sorts before "Mav".
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.mavera_ringtone
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Mavera Ringtone",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.mecnun_tel_melodi
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Mecnun Tel Melodi",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.mesut_ozcanoglu
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Mesut Ozcanoglu",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 46. It precedes "New Turkish Tune" at 47 because c sorts before e.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.nc_turkish
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Nc Turkish",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.new_turkish_tune
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "New Turkish Tune",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 48. The three "Nice" entries at 48 to 50 are separate from "Ab Nice Tune" at 11 and
    // "Super Nice Tune" at 71, and each has its own resource id.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.nice_background
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Nice Background",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.nice_ringtone_turk
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Nice Ringtone Turk",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.nice_tune
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Nice Tune",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 51, the first of two "Noyan" titles, ordered by their second word.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.noyan_and_mongols
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Noyan And Mongols",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.noyan_baycho
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Noyan Baycho",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ns_bar_ring
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ns Bar Ring",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 54. It comes before "Osmanli" at 55 because the space after "Osman" sorts before l.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.osman_ring
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Osman Ring",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.osmanli_abdulhamid
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Osmanli Abdulhamid",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 56. The resource id and the title are one word, capitalized only at the start.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.patlamayadevam
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Patlamayadevam",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.payitaht_jenerik
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Payitaht Jenerik",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 58. Together with index 59 it forms the "Remix" pair, separate from the "Ertugrul
    // Remix" entry at 6.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.remix_sound_turkish
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Remix Sound Turkish",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.remix_turk
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Remix Turk",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ring_turkish
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ring Turkish",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 61. It follows "Ring Turkish" at 60 because the space after "Ring" sorts before t.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ringtone_leyla_ile_m
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ringtone Leyla Ile M",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.season
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Season",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.sel_buke_sound
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Sel Buke Sound",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.sini_ne_sini_ne
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Sini Ne Sini Ne",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 65. It precedes "Sound Ert Ringtone" at 66 because the space after "Soun" sorts before
    // d.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.soun_beyaz_ve_sen
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Soun Beyaz Ve Sen",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.sound_ert_ringtone
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Sound Ert Ringtone",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 67.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.st_tune
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "St Tune",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.suleiman_the_magnificent
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Suleiman The Magnificent",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 69 starts the four "Super" entries, indices 69 to 72, ordered by their second word.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.super_cool_ringtone
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Super Cool Ringtone",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.super_ert_sound
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Super Ert Sound",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.super_nice_tune
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Super Nice Tune",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.super_ringtone
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Super Ringtone",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 73 starts the run at indices 73 to 76 built around "The". "The Promise" stays ahead of
    // "Theme Tune" because a space sorts before m.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.the_club
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "The Club",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.the_magnificent_century
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "The Magnificent Century",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.the_promise
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "The Promise",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.theme_tune
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Theme Tune",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 77 opens the longest run with a shared prefix: "Turkish" titles fill indices 77
    // through 93.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_delight
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Delight",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_drama_ringtone
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Drama Ringtone",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 79. This block and the next two keep the digit joined to "Sound", as in the resource
    // names, in the same style as "Cool Dri Ert1".
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_ert_sound1
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Ert Sound1",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_ert_sound2
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Ert Sound2",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 81, the last of the three numbered "Turkish Ert Sound" titles.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_ert_sound3
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Ert Sound3",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_music
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Music",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_nay
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Nay",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 84. Unlike indices 79 to 81, the five numbered "Turkish Ringtone" titles at 84 to 88
    // put a space before the digit, which the resource names turkish_ringtone1 to
    // turkish_ringtone5 lack.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_ringtone1
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Ringtone 1",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_ringtone2
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Ringtone 2",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_ringtone3
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Ringtone 3",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_ringtone4
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Ringtone 4",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 88, the last of the numbered "Turkish Ringtone" run. It still sorts before "Turkish
    // Saz Ruya" because i comes before a in the second word.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_ringtone5
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Ringtone 5",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_saz_ruya
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Saz Ruya",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_song
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Song",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 91. It follows "Turkish Song" at 90 because g sorts before u.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_sound_ringtone
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Sound Ringtone",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_sultan
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Sultan",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 93, the last of the "Turkish" run.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.turkish_trap_theme
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Turkish Trap Theme",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.ulubilge_noyan
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Ulubilge Noyan",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 95 is the only entry after index 22 that is out of alphabetical order: an H title
    // placed between "Ulubilge Noyan" and "Violin Turkish". Moving this block changes its index
    // and the index of every block it passes.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.helicopter_theme_trap_remix
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Helicopter Theme Trap Remix",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 96. Alphabetical order continues from "Ulubilge Noyan" at 94, skipping the entry
    // above.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.violin_turkish
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Violin Turkish",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.war_ringtone
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "War Ringtone",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 98. As with turkish_ringtone1, the resource yunus_emre1 gains a space before its digit
    // in the title.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.yunus_emre1
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Yunus Emre 1",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }
    // Index 99, the final entry. A new block added after this one and before the update call would
    // take index 100.
    run {
        val rawResId = com.lorbenor.ertugrul.ringtones.R.raw.yunus_emre2
        val uri = app.rawUriString(rawResId, app)
        ringtones.add(
            RingtoneData(
                "Yunus Emre 2",
                app.ringtoneDuration(app.rawUri(rawResId)),
                uri,
                rawResId
            )
        )
    }

    // Called once, after all 100 entries are in place, so updateRingtoneList receives the complete
    // list from this function and never a partial one. If any lookup above throws, this line is
    // not reached. The list is a local variable, so this function keeps no reference to it after
    // passing it on.
    updateRingtoneList(ringtones)
}
