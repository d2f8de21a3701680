/*
 * Holds two background strings: a Cloudinary path and a 16x9 video value.
 */
package app.talsator.content

data class FruxExperimentData(val bgCloudinaryPath: String, val videoBackground16x9: String)
