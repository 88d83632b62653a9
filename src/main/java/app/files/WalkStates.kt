package app.files

import java.io.File

/** One level of a [FileTreeWalker]'s stack: hands out the files of [file] one at a time. */
abstract class WalkState(val file: File) {
    /** The next file of this level, or null when the level is done. */
    abstract fun nextFile(): File?
}

/** A level that stands for a directory. */
abstract class DirectoryState(dir: File) : WalkState(dir)

/** A walk whose root is a single file: gives that file once. */
class SingleFileState(rootFile: File) : WalkState(rootFile) {
    private var visited = false

    override fun nextFile(): File? {
        if (visited) return null
        visited = true
        return file
    }
}

/** A directory walked top-down: the directory itself first, then its entries. */
class TopDownDirectoryState(val walker: FileTreeWalker, dir: File) : DirectoryState(dir) {
    private var rootVisited = false
    private var entries: Array<File>? = null
    private var index = 0

    override fun nextFile(): File? {
        if (!rootVisited) {
            rootVisited = true
            return file
        }
        val list = entries ?: (file.listFiles() ?: emptyArray()).also { entries = it }
        return if (index < list.size) list[index++] else null
    }
}

/** A directory walked bottom-up: its entries first, then the directory itself. */
class BottomUpDirectoryState(val walker: FileTreeWalker, dir: File) : DirectoryState(dir) {
    private var entries: Array<File>? = null
    private var index = 0
    private var rootVisited = false

    override fun nextFile(): File? {
        val list = entries ?: (file.listFiles() ?: emptyArray()).also { entries = it }
        if (index < list.size) return list[index++]
        if (!rootVisited) {
            rootVisited = true
            return file
        }
        return null
    }
}
