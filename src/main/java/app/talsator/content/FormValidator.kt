/*
 * Checks form fields one at a time: an email must pass EmailValidator and have at least four
 * characters, and a name must not be empty.
 */
package app.talsator.content

class FormValidator {
  fun isValidEmail(email: String): Boolean {
    val emailValidator = EmailValidator.instance()
    return emailValidator.isValid(email) && email.length >= 4
  }

  fun isValidName(name: String): Boolean {
    return name.isNotEmpty()
  }

  fun isValidPassword(password: String): Boolean {
    return password.length >= 8
  }
}
