package app.storage

import U5.k_2
import U5.m_2
import U5.p_2
import app.tasks.ToggleState
import e0.Y_2

class OkioStorage(
    val fileSystem: m_2, val producePath: T.h
) {

    val coordinatorProducer: (p_2, k_2) -> Y_2 = StorageFileFactory.FACTORY

    // Normalized absolute path, resolved on first use
    val lazyStore: Lazy<Any> = lazy(StorageLazyInitializer(this, 0))

    companion object {
        // Path strings in use, guarded by activePathsLock
        val activePaths: MutableSet<String> = LinkedHashSet()
        val activePathsLock: ToggleState = ToggleState(29)
    }
}
