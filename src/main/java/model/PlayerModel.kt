/*
 * Gives the model package an empty attribution and the event and project type parsers, each
 * handing off to app.model.
 */
package model

import app.model.AttributionInfo
import app.model.EventType
import app.model.ProjectType
import app.model.findProjectTypeByCode

/** The attribution that shows nothing. */
fun emptyAttributionInfo(): AttributionInfo = AttributionInfo.none()

fun parseEventType(value: String?): EventType = app.model.parseEventType(value)

fun parseProjectType(code: String?): ProjectType = findProjectTypeByCode(code)
