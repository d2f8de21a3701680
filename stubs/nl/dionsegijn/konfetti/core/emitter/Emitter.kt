/* Stand-in for Konfetti's core (nl.dionsegijn:konfetti-core, an Android AAR): how long a party emits, and how many. */
package nl.dionsegijn.konfetti.core.emitter

import java.util.concurrent.TimeUnit

class Emitter(val duration: Long, val timeUnit: TimeUnit = TimeUnit.MILLISECONDS) {
    /** [amount] particles, spread evenly over the duration. */
    fun max(amount: Int) = EmitterConfig(timeUnit.toMillis(duration), amount)
}

class EmitterConfig(val emittingTime: Long, val amount: Int)
