/*
 * Reads one stored value from path through fileSystem and decodes it with j0.h.a.a. An
 * AtomicBoolean held in scope marks the session closed; close() sets it, after which every
 * readData() call fails its check with IllegalStateException before touching the file.
 */
package app.storage

import app.ui.DecorViewWrapper
import U5.m_2
import U5.p_2
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class OkioStorageSession(val fileSystem: m_2, val path: p_2) : e0.a_2 {
    // Holds the closed flag of this scope
    val scope = DecorViewWrapper(25)

    /**
     * read data from the file
     */
    open suspend fun readData(): Any {
        check(!(scope.value as AtomicBoolean).get()) {
            "This scope has already been closed."
        }
        var result: Any
        try {
            U5.b_2.b(fileSystem.f(path)).use { source ->
                val data: Any? = j0.h.a.a(source)
                result = data!!
            }
        } catch (e: FileNotFoundException) {
            // If the first read throws FileNotFoundException and fileSystem.a(path) is true, the
            // read is retried once; a second FileNotFoundException is not caught here.
            if (fileSystem.a(path)) {
                U5.b_2.b(fileSystem.f(path)).use { source ->
                    val data: Any? = j0.h.a.a(source)
                    result = data!!
                }
            } else {
                return j0.b_2(true)           // The file does not exist
            }
        }
        return result
    }

    final override fun close() {
        (scope.value as AtomicBoolean).set(true)
    }
}
