package app.query;

import java.util.List;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.IsoDateTimeScalar;
import app.graphql.types.WatchPositionType;

public final class UpsertWatchPositionSelections {
  public static final UpsertWatchPositionSelections INSTANCE = new UpsertWatchPositionSelections();

  /**
   * Fields read back after the upsert: id, position and updatedAt. None of them is wrapped in
   * ng.r_2.b, unlike the id fields in several other selections.
   */
  public static final List watchPositionFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("id", IdScalar.Companion.getType()).b(), new ng.p_2.a_2("position", IntScalar.Companion.getType()).b(), new ng.p_2.a_2("updatedAt", IsoDateTimeScalar.Companion.getType()).b()});

  /**
   * Declared after watchPositionFields because this line reads it, and static initializers run in
   * textual order.
   */
  public static final List root = fq.r_2.e(new ng.p_2.a_2("upsertWatchPosition", WatchPositionType.Companion.getType()).a(fq.r_2.e(new ng.n_2.a_2("input").b(new ng.x_2("input")).a())).d(watchPositionFields).b());

  public final List getRoot() {
    return root;
  }
}
