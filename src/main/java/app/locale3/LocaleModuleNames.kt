package app.locale3

import app.locale2.FlowHolder

/** The module under the name that di5's service module includes it by (`LocaleModules.module`). */
object LocaleModules {
    val module get() = localeModule
}

/** The supported locales that the holder holds now, under the name that [LocaleListSource] reads. */
internal val FlowHolder.text: List<String> get() = flow.value
