/*
 * Builds a minimal user query tree: the user root field with only isGuildMember selected.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.BooleanScalar;
import app.graphql.types.UserType;

public final class UserGuildMemberSelections {
  public static final UserGuildMemberSelections INSTANCE = new UserGuildMemberSelections();

  public static final List<CompiledSelection> isGuildMemberFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("isGuildMember", BooleanScalar.Companion.getBooleanScalar()).build());

  /**
   * user takes no arguments, so this tree needs no variables.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("user", UserType.Companion.getType()).selections(isGuildMemberFields).build());

  /**
   * Returns the static root list shared by all callers.
   */
  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
