/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean so Apollo can resolve its Kotlin type.
 */
package app.definitions

import com.apollographql.apollo.api.CustomScalarType

abstract class BooleanSchema {
    companion object {
        val definition = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
