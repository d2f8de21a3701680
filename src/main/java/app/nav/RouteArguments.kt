package app.nav

import androidx.savedstate.SavedState
import androidx.savedstate.read
import app.model.EventType
import app.model.parseEventType as parseEventTypeOf

/** The route argument [part] of a back stack entry's arguments, or null when absent. */
fun getRouteString(arguments: SavedState, part: RoutePart): String? = arguments.getString(part.toString())

fun SavedState.getString(key: String): String? = read { getStringOrNull(key) }

fun parseEventType(code: String?): EventType = code.parseEventTypeOf()
