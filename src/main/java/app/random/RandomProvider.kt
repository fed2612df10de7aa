/*
 * Returns the Random stored in a RandomThreadLocal built with argument 0.
 */
package app.random

import java.util.Random

class RandomProvider : AdHolder() {

    override fun getRandom(): Random {
        return randomHolder.get() as Random
    }

    val randomHolder= RandomThreadLocal(0)
}
