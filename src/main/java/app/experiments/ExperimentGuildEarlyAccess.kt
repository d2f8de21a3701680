package app.experiments

/** The guild early access: its CMS entry, null when unset. */
interface ExperimentGuildEarlyAccess {
    val contentfulId: String?
    val earlyAccessId: String? get() = contentfulId
}
