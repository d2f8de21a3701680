package app.experiments

/** In-app purchases: the paywall's CMS entry. */
interface IapConfig {
    val contentfulId: String
    fun variantKey(): String = contentfulId
}
