package dynamicui

/** How a dynamic screen's row is shown. */
enum class DynamicRowType {
    BANNER,
    COLLECTION,
    CONTINUE_WATCHING,
    CUSTOM_ROW,
    IMMERSIVE_HEADER,
    LIVESTREAMS,
    PROJECTS,
    SEASON_PICKER,
    STORIES,
    VIDEO_CAROUSEL,
    VIEW_COUNTER,
}

/** A row model's type, by the name the row model gives it. */
typealias RowUiType = DynamicRowType
