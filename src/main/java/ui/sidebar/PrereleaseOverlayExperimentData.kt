/*
 * Holds the text and QR code address shown in the prerelease sidebar.
 */
package ui.sidebar

data class PrereleaseOverlayExperimentData(
	val ctaBlurb: String,
	val detailBlurb: String,
	val qrCodeUrl: String,
	val userVisibleUrl: String
)
