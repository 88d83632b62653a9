/*
 * Builds the list of selectable languages for a screen, marks the one matching the current locale
 * and posts the list to the owner's state.
 */
package app.locale

import app.common.AppHolder
import app.ui5.LanguageOption
import app.ui5.LocaleItem
import app.resources.AppResources
import java.util.Locale

class LanguageListLoader(
    private val owner: ScreenViewModel,
    private val customLocale: Boolean,
) {
    suspend fun load() {
        val current = if (customLocale) AppResources.customLocale() else Locale.getDefault()
        // Option matching the current language and country, else the default one
        val selected = LanguageOption.ALL.firstOrNull {
            // The !! throws if the custom locale is null. Languages are compared after
            // normalization, and countries are compared ignoring case.
            AppResources.normalizeLanguage(current!!.language) == AppResources.normalizeLanguage(it.langCode) &&
                current.country.equals(it.countryCode, ignoreCase = true)
        } ?: LanguageOption.DEFAULT

        val items = LanguageOption.ALL.map { option ->
            val name = AppHolder.context.getString(option.stringRes)
            LocaleItem(
                name = name,
                lang = option.langCode,
                country = option.countryCode,
                selected = option === selected,
            )
        }.toMutableList()
        // postValue lets this suspend function publish the list from a background thread.
        owner.state.postValue(items)
    }
}
