/*
 * Declares the GraphQL Node interface type, which ThankYouFeedType lists among its interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.InterfaceType

public abstract class NodeType {
  public companion object {
    public val nodeType: InterfaceType = InterfaceType.Builder("Node")
        .build()
  }
}
