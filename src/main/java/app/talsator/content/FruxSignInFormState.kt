/*
 * Mutable sign-in form fields that each start empty and can be reassigned in place.
 */
package app.talsator.content

data class FruxSignInFormState(
  var email: String = "",
  var password: String = "",
  var firstName: String = "",
  var lastName: String = ""
)
