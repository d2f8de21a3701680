package app.contentful

import org.koin.core.module.Module

/** A module under the name that this package's module includes it by (`AnimationDi.getModule()`). */
internal fun Module.getModule(): Module = this
