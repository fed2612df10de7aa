/*
 * Builds a Y_2 from path's string passed through E3.e.i with true; OkioStorage uses FACTORY.
 */
package app.storage

import U5.k_2
import U5.p_2
import e0.Y_2

class StorageFileFactory : (p_2, k_2) -> Y_2 {
    override fun invoke(path: p_2, fileSystem: k_2): Y_2 {
        val s = E3.e.i(path.a.F(), true).a.F()
        return Y_2(s)
    }

    companion object {
        val FACTORY = StorageFileFactory()
    }
}
