/*
 * Holds a GraphQL object type named ElveRio, built with only its name.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

abstract class ElveRioType {
    companion object {
        val type = ObjectType.Builder("ElveRio")
            .build()
    }
}
