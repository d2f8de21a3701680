/*
 * Extension shorthand that hands BannerMetadata conversion to BannerMapper.
 */
package app.mapper

import app.discovery.rows.BannerData
import app.model.BannerMetadata

fun BannerMetadata.toBanner(): BannerData = BannerMapper.mapBanner(this)
