/*
 * Holds a locale's name, language, country and a changeable selection flag.
 */
package app.ui5

data class LocaleItem(val name: String, val lang: String, val country: String, var selected: Boolean) {
    override fun toString(): String = "Flexptio(name=$name, lang=$lang, country=$country, selected=$selected)"
}
