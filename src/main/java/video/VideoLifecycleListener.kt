package video

import java.io.IOException
import java.nio.channels.FileChannel

/** A source of a video file's bytes, read through a file channel. */
interface VideoLifecycleListener {
    @Throws(IOException::class)
    fun getChannel(): FileChannel
}
