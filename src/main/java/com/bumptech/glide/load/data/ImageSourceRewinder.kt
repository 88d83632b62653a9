package com.bumptech.glide.load.data

import android.os.ParcelFileDescriptor
import android.system.Os
import android.system.OsConstants
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import java.io.InputStream

/**
 * The app's image-source rewinder, which its build renamed into Glide's package, in one of two
 * forms:
 * - over a stream: [bufferedStream] buffers it (marked, so the header readers can reset it);
 * - over a file descriptor: [rewind] rewinds the file to its start and hands the descriptor back.
 */
class ImageSourceRewinder {

    /** The buffered stream of the stream form; null in the descriptor form. */
    @JvmField
    val bufferedStream: RecyclableBufferedInputStream?

    private val descriptor: ParcelFileDescriptor?

    constructor(source: InputStream, pool: ArrayPool) {
        bufferedStream = RecyclableBufferedInputStream(source, pool)
        bufferedStream.mark(MARK_READ_LIMIT)
        descriptor = null
    }

    constructor(descriptor: ParcelFileDescriptor) {
        bufferedStream = null
        this.descriptor = descriptor
    }

    /** Rewinds the file to its start and returns its descriptor. */
    fun rewind(): ParcelFileDescriptor {
        val file = descriptor ?: throw IllegalStateException("not a file descriptor source")
        Os.lseek(file.fileDescriptor, 0, OsConstants.SEEK_SET)
        return file
    }

    companion object {
        /** How far the header readers may read ahead and still reset the stream (5 MB, as Glide). */
        private const val MARK_READ_LIMIT = 5 * 1024 * 1024
    }
}
