package app.content.mapper

import app.fragments.LivestreamEarlyAccessMetadataFragment
import app.fragments.LivestreamFragment
import app.fragments.UserProfileFragment
import app.graphql3.AllProjectsQuery
import app.graphql3.UserQuery
import app.model.ContentRatingPreference
import app.model.ElveRio
import app.model.Livestream
import app.model.UserProfile

/** The livestreams that the API gives in its several shapes, as the one Livestream model. */
fun LivestreamEarlyAccessMetadataFragment.toPlayableLite() = Livestream(id = id, url = url)

fun AllProjectsQuery.CurrentLivestream.toPlayable() = Livestream(
    id = id,
    name = name,
    projectSlug = projectSlug,
    startAt = startAt?.date,
    live = live,
    inactiveDate = inactiveDate?.date,
    endedAt = endedAt?.date,
    isLiveRetryIntervalSeconds = isLiveRetryIntervalSeconds,
)

fun LivestreamFragment.toPlayableFull() = Livestream(
    id = id,
    guid = guid,
    name = name,
    description = description,
    projectSlug = projectSlug,
    startAt = startAt?.date,
    live = live,
    inactiveDate = inactiveDate?.date,
    url = url,
    partyCode = partyCode,
    // The tiles' 16:9 image and the large cards' and the details' one, at the image host as the project tiles' images
    bannerUrl = bannerCloudinaryPath?.let(ProjectImages::getPhotonLogoBackgroundUrl),
    largeBannerUrl = bannerCloudinaryPath?.let { ProjectImages.getTheaterHeaderUrl(it) },
    endedAt = endedAt?.date,
    isLiveRetryIntervalSeconds = isLiveRetryIntervalSeconds,
)

/** The signed-in user's own profile and the viewer profiles of the account. */
fun UserProfileFragment.toProject() = UserProfile(
    agreeMessaging = agreeMessaging,
    city = city,
    country = country,
    did = did,
    firstName = firstName,
    id = id,
    image = image,
    lastName = lastName,
    rid = rid,
    state = state,
)

fun UserQuery.ElveRio.toContinueWatching() = ElveRio(
    contentRatingPreference = contentRatingPreference?.let { ContentRatingPreference(it.id, it.displayName) },
    id = id,
    isDefault = isDefault,
    name = name,
    image = image,
)
