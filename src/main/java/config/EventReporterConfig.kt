/*
 * Pairs an app name with a key, compared by value.
 */
package config

data class EventReporterConfig(val appName: String, val segmentKey: String)
