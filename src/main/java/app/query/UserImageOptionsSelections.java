/*
 * Builds a user query tree that reads only the imageOptions list.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import java.util.List;
import app.graphql.types.StringScalar;
import app.graphql.types.UserType;

public final class UserImageOptionsSelections {
  public static final UserImageOptionsSelections INSTANCE = new UserImageOptionsSelections();

  /**
   * The type is a non-null list of non-null strings, so in a valid response neither the list nor
   * any entry may be null.
   */
  public static final List<CompiledSelection> imageOptionsFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("imageOptions", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(StringScalar.Companion.getStringScalar())))).build());

  /**
   * No arguments, so no variables are needed.
   */
  public static final List<CompiledSelection> root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("user", UserType.Companion.getType()).selections(imageOptionsFields).build());

  public final List<CompiledSelection> getRoot() {
    return root;
  }
}
