/*
 * Holds one theatrical release's display data, such as descriptions, poster and logo images,
 * rating, duration, release date and sold-out showtime count, as an immutable value that
 * kotlinx.serialization can encode and decode.
 */
package com.ixdetix.common.model.data.theatrical

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding still succeeds when any key is
 * missing from the input; releaseDate goes through the kotlinx-datetime LocalDate serializer,
 * which reads an ISO-8601 date string.
 */
@Serializable
data class TheatricalReleaseData(
        val id: String? = null,
        val movieRating: String? = null,
        val theatricalSlug: String? = null,
        val title: String? = null,
        val longDescription: String? = null,
        val shortDescription: String? = null,
        val mediumDescription: String? = null,
        val verticalPoster: String? = null,
        val horizontalPoster: String? = null,
        val projectSlug: String? = null,
        val soldOutShowtimeCount: Int? = null,
        val backdropImage: String? = null,
        val backdropMobileImage: String? = null,
        val logoImage: String? = null,
        val logoImageWeb: String? = null,
        val movieDuration: Int? = null,
        val releaseDate: LocalDate? = null
)
