/*
 * Computes OkioStorage's lazy values by kind. Kind 0 fails with IllegalStateException when
 * V5.c_2.a returns -1 for the produced path, and otherwise returns it passed through E3.e.i.
 */
package app.storage

import U5.p_2

class StorageLazyInitializer(val owner: OkioStorage, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val absolutePath = owner.producePath.invoke() as p_2
            check(V5.c_2.a(absolutePath) != -1) {
                "OkioStorage requires absolute paths, but did not get an absolute path from " +
                        "producePath = ${owner.producePath}, " +
                        "instead got $absolutePath"
            }
            E3.e.i(absolutePath.a.F(), true)
        }
        else -> {
            // Reading owner.lazyStore.value here runs the kind-0 initializer first if it has not
            // run yet, then removes that path string from activePaths under activePathsLock.
            synchronized(OkioStorage.activePathsLock) {
                OkioStorage.activePaths
                    .remove((owner.lazyStore.value as p_2).a.F())
            }
            Unit
        }
    }
}
