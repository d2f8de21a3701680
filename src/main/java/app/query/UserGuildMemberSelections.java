package app.query;

import java.util.List;
import app.graphql.types.BooleanScalar;
import app.graphql.types.UserType;

public final class UserGuildMemberSelections {
  public static final UserGuildMemberSelections INSTANCE = new UserGuildMemberSelections();

  public static final List isGuildMemberFields = fq.r_2.e(new ng.p_2.a_2("isGuildMember", BooleanScalar.Companion.getType()).b());

  /**
   * Selects only isGuildMember under user. UserSelections reads the same field among its wider
   * set.
   */
  public static final List root = fq.r_2.e(new ng.p_2.a_2("user", UserType.Companion.getType()).d(isGuildMemberFields).b());

  public final List getRoot() {
    return root;
  }
}
