/*
 * Declares the GraphQL object type TelveViaScreenCtasCollection with no interfaces, built once and
 * exposed through the companion.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class TelveViaScreenCtasCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("TelveViaScreenCtasCollection")
                .build()
    }
}
