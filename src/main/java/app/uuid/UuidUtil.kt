/*
 * Returns a new random UUID as its 36-character hyphenated string.
 */
package app.uuid

import java.util.UUID

fun randomUuid(): String {
  return UUID.randomUUID().toString()
}
