/*
 * Looks up projects through methods that return Object and take a trailing Continuation, with a
 * static helper that fills in a default flag before delegating.
 */
package app.projects2;

import iq.Continuation;

public interface ProjectQuery {
    Object getAllProjects(boolean bool, Continuation p);

    Object getProject(Continuation p);

    public static abstract class ProjectQueryDefaults {

        // Uses true for publishedOnly when bit 0 of mask is set.
        public static Object getAllProjects(ProjectQuery $this, boolean publishedOnly, Continuation $completion, int mask, Object o) {
            // A non-null last argument is refused. Otherwise, for example, mask 1 with
            // publishedOnly false calls getAllProjects(true, ...), while mask 2 keeps false.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllProjects");
            } else {
                return $this.getAllProjects((mask & 1) != 0 ? true : publishedOnly, $completion);
            }
        }
    }

}
