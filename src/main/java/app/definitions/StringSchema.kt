/*
 * Maps the GraphQL String scalar to kotlin.String so Apollo can resolve its Kotlin type.
 */
package app.definitions

import com.apollographql.apollo.api.CustomScalarType

abstract class StringSchema {
    companion object {
        val definition = CustomScalarType("String", "kotlin.String")
    }
}
