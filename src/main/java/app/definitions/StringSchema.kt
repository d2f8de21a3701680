package app.definitions

import ng.ScalarType

abstract class StringSchema {
    companion object {
        /**
         * The mapped Kotlin type is written as text and goes unchecked by the compiler.
         */
        val definition = ScalarType("String", "kotlin.String")
    }
}
