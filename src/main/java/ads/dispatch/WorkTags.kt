package ads.dispatch

abstract class WorkTags {
    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = 0

        init {
            TaskQueue.tagWithPrefix("Data")
        }
    }
}
