package app.definitions

import ng.ScalarType

abstract class IntSchema {
    companion object {
        /**
         * The second argument is a type name string, not a compile-time reference.
         */
        val definition = ScalarType("Int", "kotlin.Int")
    }
}
