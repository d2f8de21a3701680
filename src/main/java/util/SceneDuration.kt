package util

/** A scene's length in whole minutes, as the scene card shows it. */
fun formatDuration(minutes: Int): String = "$minutes min"
