/*
 * Draws random values from the calling thread's ThreadLocalRandom; nextLong returns a value from
 * originalMin inclusive up to originalMax exclusive, and throws if originalMin is not below
 * originalMax.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun nextLong(
        originalMin: Long,
        originalMax: Long,
    ): Long = ThreadLocalRandom.current().nextLong(originalMin, originalMax)

    override fun getRandom(): Random {
        val rand: ThreadLocalRandom = ThreadLocalRandom.current()
        return rand
    }
}
