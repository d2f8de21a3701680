/*
 * Top-level wrapper that delegates to the conversion in ProfileMapper.
 */
package app.mapper2

import app.elrinex.FeaturedDatumV2Fragment

fun FeaturedDatumV2Fragment.toProfile() = ProfileMapper.run { toProfile() }
