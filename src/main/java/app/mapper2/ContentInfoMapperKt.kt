/*
 * Top-level wrapper that delegates banner conversion to ContentInfoMapper.
 */
package app.mapper2

import app.elrinex.ElriNexFragment

fun ElriNexFragment.BannerMetadata.toContentInfo() = ContentInfoMapper.run { toContentInfo() }
