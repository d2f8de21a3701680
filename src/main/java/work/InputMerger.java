/*
 * Subclasses define how a list of inputs is combined into a single androidx.work.Data.
 */
package work;

import java.util.List;

public abstract class InputMerger {
    public abstract androidx.work.Data merge(List inputs);
}
