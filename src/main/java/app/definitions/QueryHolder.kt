package app.definitions

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query

/** Holder class for the Query type. */
abstract class QueryHolder private constructor() {

  companion object {
    /**
     * Only the name is given, with no Entry reference.
     */
    val collection = ObjectType.Builder("Query").build()
  }
}
