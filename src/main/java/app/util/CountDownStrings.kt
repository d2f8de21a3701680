/*
 * Holds a countdown's minute and second strings, each defaulting to "00".
 */
package app.util

data class CountDownStrings(val minutes: String = "00", val seconds: String = "00")
