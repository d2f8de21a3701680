package app.auth2;

import coroutines.Continuation;

import auth.model.TokenResponse;

/**
 * Every call takes a Continuation as its last argument and returns a plain Object. Queries,
 * mutations and subscriptions pass their variables as one string.
 */
public interface ApiClient {

    Object queryWithVariables(String query, String variables, Continuation continuation);

    Object mutateWithVariables(String mutation, String variables, Continuation continuation);

    Object subscribeWithVariables(String subscription, String variables,
                                  Continuation continuation);

    Object fetchProfile(Continuation continuation);

    Object fetchWithInput(TokenResponse tokenResponse,
                          Continuation continuation);

    Object fetchById(String id, Continuation continuation);

    Object fetchList(Continuation continuation);

    Object fetchSummary(Continuation continuation);
}
