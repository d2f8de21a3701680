package app.graphql.adapters2

import app.graphql3.UpsertWatchPositionMutation
import graphql.adapters.WatchPositionInputAdapter
import ng.b_2
import ng.y_2
import rg.g_2

object InputAdapter {

  /**
   * withDefaults is never read; only the "input" field is written.
   */
  fun writeInput(
    writer: g_2,
    value: UpsertWatchPositionMutation,
    customScalarAdapters: y_2,
    withDefaults: Boolean,
  ) {
    writer.u1("input")
    b_2.c(WatchPositionInputAdapter, false).b(writer, customScalarAdapters,
      value.input)
  }
}
