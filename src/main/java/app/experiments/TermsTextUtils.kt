package app.experiments

import org.koin.dsl.module

/**
 * Example: stored text "Accept\nterms" with a literal backslash-n becomes two lines.
 */
fun String?.formatText(): String {
    return this.replaceEscapedNewlines()
}

// Turns literal "\n" sequences into real line breaks; null becomes an empty string
fun String?.replaceEscapedNewlines(): String {
    return this?.replace("\\n", "\n") ?: ""
}

val termsModule = module {
    single<TermsConfig> { TermsConfigImpl(get()) }
}
