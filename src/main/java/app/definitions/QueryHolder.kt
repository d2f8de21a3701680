package app.definitions

import ng.p0_2

/** Holder class for the Query type. */
abstract class QueryHolder private constructor() {

  companion object {
    /**
     * Only the name is given, with no Entry reference.
     */
    val collection = p0_2.a_2("Query").a()
  }
}
