/*
 * Top-level wrapper that delegates to the conversion in FlagMapper.
 */
package app.mapper2

import app.elrinex.IapDetailsItemFragment

fun IapDetailsItemFragment.toFlag() = FlagMapper.run { toFlag() }
