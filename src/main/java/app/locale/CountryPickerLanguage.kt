package app.locale

import com.hbb20.CountryCodePicker
import java.util.Locale

/**
 * The country picker's language for the device language, matched by language code; English when
 * the picker has no translation for it.
 */
fun countryPickerLanguage(): CountryCodePicker.Language {
    val language = Locale.getDefault().language
    return CountryCodePicker.Language.values().firstOrNull { it.code.equals(language, ignoreCase = true) }
        ?: CountryCodePicker.Language.ENGLISH
}
