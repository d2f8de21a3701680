package asset

import app.asset.SizeLimit

/** The size limit that asset lookups take when their caller names none: width capped at 1920. */
val defaultLimitedDimension: SizeLimit get() = app.asset.AssetConfigModule.defaultLimitedDimension
