package app.tracking

/** The screen being shown and, per screen, when it was opened, its parameters and its show counts. */
object ScreenState {
    @JvmField val openTimes = HashMap<String, Long>()
    @JvmField val viewCounts = HashMap<Long, Int>()
    @JvmField val screenParams = HashMap<String, Map<String, Any>>()
    @JvmField val openFlags = HashMap<Long, Int>()
    @JvmField var currentScreen = ""
    @JvmField var shownAt = 0L
    @JvmField var screenId = 0
    @JvmField var screenType = 0
    @JvmField var details = ""
}
