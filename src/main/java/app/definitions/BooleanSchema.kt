package app.definitions

import ng.ScalarType

abstract class BooleanSchema {
    companion object {
        /**
         * The Kotlin type is given as a string, so the compiler never checks it.
         */
        val definition = ScalarType("Boolean", "kotlin.Boolean")
    }
}
