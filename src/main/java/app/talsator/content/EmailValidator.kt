package app.talsator.content

import android.util.Patterns

/** Checks an address against Android's e-mail pattern. */
class EmailValidator private constructor() {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    companion object {
        private val INSTANCE = EmailValidator()

        fun instance(): EmailValidator = INSTANCE
    }
}
