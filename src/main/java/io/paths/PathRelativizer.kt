/*
 * Computes a path relative to a base after normalizing both. It rejects a base that climbs above a
 * path which does not climb as far, and it trims a trailing separator from the result.
 */
package io.paths

import java.nio.file.Path
import java.nio.file.Paths

internal object PathRelativizer {
    val emptyPath: Path = Paths.get("")
    val parentPath: Path = Paths.get("..")

    /**
     * Compute the relative path from given [base] to [self] in effect removing the
     * given [base] from [self].
     */
    fun relativize(self: Path, base: Path): Path {
        val base = base.normalize()
        var path = self.normalize()
        val relativePath = base.relativize(path)
        // Each leading ".." name of base must be matched by the path. For example, base "../a"
        // with path "b" throws IllegalArgumentException.
        for (i in 0 until minOf(base.nameCount, path.nameCount)) {
            if (base.getName(i) != parentPath)
                break
            if (path.getName(i) != parentPath)
                throw IllegalArgumentException("Unable to compute relative path")
        }

        // When the base is empty and the path differs from it, the normalized path is returned
        // unchanged. Otherwise base "a" and path "a/b/c" give "b/c".
        if (path == base || base != emptyPath) {
            val relativeString = relativePath.toString()
            if (relativePath.fileSystem.separator.let { relativeString.endsWith(it) })
                path = relativePath.fileSystem.getPath(relativeString.dropLast(relativePath.fileSystem.separator.length))
            else
                path = relativePath
        }
        return path
    }
}
