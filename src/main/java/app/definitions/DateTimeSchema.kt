package app.definitions

import ng.ScalarType

abstract class DateTimeSchema {
    companion object {
        /**
         * Moving or renaming IsoDateTime still compiles, because its name here is only a string.
         */
        val definition = ScalarType("DateTime", "com.ixdetix.networking.capability.api.util.IsoDateTime")
    }
}
