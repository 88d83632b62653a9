package app.validation

/** An event or screen name the analytics accept: 1 to 40 letters, digits or '_', starting with a letter. */
object EventValidator {
    private val NAME = Regex("[A-Za-z][A-Za-z0-9_]{0,39}")

    @JvmStatic
    fun isValid(name: String): Boolean = NAME.matches(name)
}
