package app.graphql.types

import ng.p0_2

public abstract class VideoType {
  public companion object {
    /**
     * The string is unchecked by the compiler; keep it equal to "Video".
     */
    public val `type`: p0_2 = p0_2.a_2("Video").a()
  }
}
