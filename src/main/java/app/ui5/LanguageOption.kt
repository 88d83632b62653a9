package app.ui5

import com.hjmobigps.location.R

/**
 * The languages the language picker offers: language and country code, and the string with the
 * language's name. [DEFAULT] is chosen when the current locale matches none of them.
 */
class LanguageOption(val langCode: String, val countryCode: String, val stringRes: Int) {
    companion object {
        @JvmField
        val DEFAULT = LanguageOption("en", "US", R.string.lang_en)

        @JvmField
        val ALL: List<LanguageOption> = listOf(
            DEFAULT,
            LanguageOption("es", "ES", R.string.lang_es),
            LanguageOption("pt", "BR", R.string.lang_pt),
            LanguageOption("fr", "FR", R.string.lang_fr),
            LanguageOption("de", "DE", R.string.lang_de),
            LanguageOption("it", "IT", R.string.lang_it),
            LanguageOption("ru", "RU", R.string.lang_ru),
            LanguageOption("tr", "TR", R.string.lang_tr),
            LanguageOption("id", "ID", R.string.lang_id),
            LanguageOption("ja", "JP", R.string.lang_ja),
            LanguageOption("ko", "KR", R.string.lang_ko),
            LanguageOption("ar", "SA", R.string.lang_ar),
        )
    }
}
