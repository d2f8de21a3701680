/*
 * Holds four style resource ids as mutable public static ints, ascending.
 */
package app.res3;

/**
 * Styles
 */
public abstract class StyleIds {

	public static int styleSlotA = 2131951620;

	public static int styleSlotB = 2131952234;

	public static int styleSlotC = 2131952246;

	public static int styleSlotD = 2131952247;
}
