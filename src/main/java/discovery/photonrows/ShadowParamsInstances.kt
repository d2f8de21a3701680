package discovery.photonrows

import app.theme.ShadowParams

/** The shadow objects under the name the photon rows read them by. */
val ShadowParams.NoShadowParams.instance: ShadowParams get() = this

val ShadowParams.DefaultShadowParams.instance: ShadowParams get() = this
