/*
 * Top-level wrapper that delegates to the conversion in SectionMapper.
 */
package app.mapper2

import app.elrinex.IapOfferingFragment

fun IapOfferingFragment.toSection() = SectionMapper.run { toSection() }
