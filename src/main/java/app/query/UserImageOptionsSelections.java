package app.query;

import java.util.List;
import app.graphql.types.StringScalar;
import app.graphql.types.UserType;

public final class UserImageOptionsSelections {
  public static final UserImageOptionsSelections INSTANCE = new UserImageOptionsSelections();

  /**
   * imageOptions wraps a String three times (b, a, b), the same nesting as viewerProfiles in
   * UserSelections.
   */
  public static final List imageOptionsFields = fq.r_2.e(new ng.p_2.a_2("imageOptions", ng.r_2.b(ng.r_2.a(ng.r_2.b(StringScalar.Companion.getType())))).b());

  public static final List root = fq.r_2.e(new ng.p_2.a_2("user", UserType.Companion.getType()).d(imageOptionsFields).b());

  public final List getRoot() {
    return root;
  }
}
