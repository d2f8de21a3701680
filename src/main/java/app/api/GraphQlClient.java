package app.api;

import kotlin.coroutines.Continuation;

public interface GraphQlClient {
    /**
     * Each call takes a continuation and returns Object, as suspending calls do.
     */
    Object mutate(String request, Continuation continuation);

    Object query(String request, Continuation continuation);

    Object subscribe(String request, Continuation continuation);

    Object watch(String request, Continuation continuation);
}
