/*
 * Maps the GraphQL DateTime scalar to an IsoDateTime class, which is given by its fully qualified
 * name.
 */
package app.definitions

import com.apollographql.apollo.api.CustomScalarType

abstract class DateTimeSchema {
    companion object {
        val definition = CustomScalarType("DateTime", "com.ixdetix.networking.capability.api.util.IsoDateTime")
    }
}
