package app.graphql.types

import ng.p0_2

public abstract class LogViewWithWatchCompleteMutationResultType {
  public companion object {
    /**
     * The long name is plain text, so a typo compiles without error.
     */
    public val `type`: p0_2 =
        p0_2.a_2("LogViewWithWatchCompleteMutationResult").a()
  }
}
