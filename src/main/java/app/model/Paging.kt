package app.model

/**
 * Subclasses set both flags; only Middle takes both from the caller.
 */
public sealed class Paging(
    public val atStart: Boolean,
    public val atEnd: Boolean,
) {

    public class Start(atEnd: Boolean) : Paging(atStart = false, atEnd = atEnd)

    public class Middle(
        hasAssetOverview: Boolean,
        hasStickyCtas: Boolean,
    ) : Paging(atStart = hasAssetOverview, atEnd = hasStickyCtas)

    public data object End : Paging(atStart = true, atEnd = false)

    public data object Normal : Paging(atStart = false, atEnd = false)

}
