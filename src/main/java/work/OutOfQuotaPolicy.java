/*
 * Chooses what happens to expedited work once quota is used up: run it as ordinary non-expedited
 * work, or drop the request.
 */
package work;

public enum OutOfQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}
