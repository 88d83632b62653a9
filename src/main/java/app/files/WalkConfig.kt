package app.files

import java.io.File

/**
 * A walk over the file tree under [root] (like kotlin.io's FileTreeWalk): directories are listed
 * before their contents ([FileWalkDirection.TOP_DOWN]) or after them (BOTTOM_UP), down to [maxDepth] levels.
 */
class WalkConfig(
    val root: File,
    val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {
    override fun iterator(): Iterator<File> = FileTreeWalker(this)
}
