package app.analytics

import elverio.events.ElveRioType

/** The event in the form the profile screens build it: who starts the profile, and from which one. */
fun ElveRioCreationStartedEvent(
    title: String,
    analyticsUserId: String,
    analyticsProfileId: String?,
    elveRioType: ElveRioType,
) = ElveRioCreationStartedEvent(
    anonymousID = title,
    userID = analyticsUserId,
    elveRioID = analyticsProfileId.orEmpty(),
    elveRioType = elveRioType,
)
