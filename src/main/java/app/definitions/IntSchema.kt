/*
 * Maps the GraphQL Int scalar to kotlin.Int so Apollo can resolve its Kotlin type.
 */
package app.definitions

import com.apollographql.apollo.api.CustomScalarType

abstract class IntSchema {
    companion object {
        val definition = CustomScalarType("Int", "kotlin.Int")
    }
}
