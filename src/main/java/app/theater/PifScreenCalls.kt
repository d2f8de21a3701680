package app.theater

import app.resources.StringProvider

/** What draws the QR code of a link: the link and whether the code is dark, to its bitmap. */
typealias QrBitmapFunction = suspend (String, Boolean) -> Any?

/** The PIF screen's names for the view model's background and link of a project. */
fun PayItForwardViewModel.backgroundUrl(projectSlug: String): String = resolveBackgroundUrl(projectSlug).orEmpty()

fun PayItForwardViewModel.qrCodeUrl(projectSlug: String): String = resolvePifUrl(projectSlug)

/** The PIF screen's call: [source] is the CTA that opened it, [slug] the project. */
fun PayItForwardViewModel.trackTheaterOpened(source: String?, previousScreen: String, slug: String) =
    trackTheaterOpened(cta = source, previousScreen = previousScreen, theaterSlug = slug)

/** The string [id] formatted with [formatArgs]. */
fun StringProvider.formatString(id: Int, vararg formatArgs: Any): String = getString(id, *formatArgs)
