package sollevik

/** The experiment flags that a home screen's view model reads once, when it is created. */
data class ExperimentFlags(
    val watchCounter: Boolean,
    val dai: Boolean,
    val placeholderEpisodes: Boolean,
    val pif: Boolean,
    val presale: Boolean,
)
