/*
 * Maps the GraphQL Float scalar to kotlin.Float so Apollo can resolve its Kotlin type.
 */
package app.definitions

import com.apollographql.apollo.api.CustomScalarType

abstract class FloatSchema {
    companion object {
        val definition = CustomScalarType("Float", "kotlin.Float")
    }
}
