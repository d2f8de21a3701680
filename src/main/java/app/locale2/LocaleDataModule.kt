package app.locale2

/** The holders' module under the name that locale3's module includes it by. */
internal val localeDataModule get() = AnimationDi
