/*
 * Describes the field tree for the bulkCreateReactions operation. It has one root field that
 * passes the caller's input variable through unchanged and reads back only the ack flag.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.AckType;
import app.graphql.types.BooleanScalar;

public final class BulkCreateReactionsSelections {
  public static final BulkCreateReactionsSelections INSTANCE = new BulkCreateReactionsSelections();

  public static final List<CompiledSelection> ackFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("ack", BooleanScalar.Companion.getBooleanScalar()).build());

  /**
   * Built after ackFields because static initializers run top to bottom; moving this line above
   * ackFields would nest a null selection list.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("bulkCreateReactions", AckType.Companion.getAckType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("input").build()).value(new CompiledVariable("input")).build())).selections(ackFields).build());

  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
