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

    public data object End : Paging(atStart = true, atEnd = false), Credits

    public data object Normal : Paging(atStart = false, atEnd = false)

    /** The position is within the asset's intro: the banner offers to skip it. */
    public data object Opening : Paging(atStart = false, atEnd = false), Intro

    // The banner's stages: the intro (Opening) and the credits, which are the asset's end.
    public interface Intro

    public interface Credits

    /** An intro or the credits: the banner's countdown and its buttons' first focus run. */
    public val isActive: Boolean get() = this is Intro || this is Credits

    /** The viewer dismissed the end of the asset: the player then leaves it for a Middle without overview or CTAs. */
    public val isDismissed: Boolean get() = this is Middle && !atStart && !atEnd
}
