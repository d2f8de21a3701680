/*
 * The steps of sign-in and sign-out: started, cancelled, completed.
 */
package analytics

enum class AuthEventType { SignInCancel, SignInComplete, SignInStart, SignOutCancel, SignOutComplete, SignOutStart }
