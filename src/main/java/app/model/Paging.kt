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
        atStart: Boolean,
        atEnd: Boolean,
    ) : Paging(atStart = atStart, atEnd = atEnd)

    public data object End : Paging(atStart = true, atEnd = false)

    public data object Normal : Paging(atStart = false, atEnd = false)

}
