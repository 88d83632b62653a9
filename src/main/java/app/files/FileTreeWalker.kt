/*
 * Walks a file tree lazily, with one state per open directory kept on a stack: computeNext asks
 * the top state for its next file, pops states that are exhausted and pushes a state for each
 * subdirectory it may enter.
 */
package app.files

import errors.InvalidStateException
import java.io.File
import java.util.ArrayDeque

class FileTreeWalker(val config: WalkConfig) : AbstractIterator<File>() {
    val stack = ArrayDeque<WalkState>()

    init {
        when {
            config.root.isDirectory -> stack.push(createState(config.root))
            config.root.isFile -> stack.push(SingleFileState(config.root))
            else -> done()
        }
    }

    override fun computeNext() {
        var topNext: File? = null
        while (true) {
            val top = stack.peek() ?: break
            topNext = top.nextFile()
            if (topNext == null) {
                stack.pop()
            } else if (topNext == top.file || !topNext.isDirectory || stack.size >= config.maxDepth) {
                break
            } else {
                stack.push(createState(topNext))
            }
        }
        if (topNext != null) setNext(topNext) else done()
    }

    // Chooses the directory node type from the walk direction's ordinal.
    fun createState(file: File): DirectoryState = when (config.direction.ordinal) {
        0 -> TopDownDirectoryState(this, file)
        1 -> BottomUpDirectoryState(this, file)
        else -> throw InvalidStateException(0)
    }
}
