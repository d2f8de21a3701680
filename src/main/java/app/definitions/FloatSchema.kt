package app.definitions

import ng.ScalarType

abstract class FloatSchema {
    companion object {
        /**
         * "kotlin.Float" is only a string; renaming types elsewhere will not update it.
         */
        val definition = ScalarType("Float", "kotlin.Float")
    }
}
