/*
 * Holds layout resource ids as mutable public static ints on an abstract class, read by name
 * elsewhere. Values ascend in file order with small gaps, such as 2131558400 to 2131558402 for the
 * first two, and layoutSlotT at 2131558564 lies well beyond the others.
 */
package app.res3;

/**
 * Layouts
 */
public abstract class LayoutIds {

	public static int layoutSlotA = 2131558400;

	public static int layoutSlotB = 2131558402;

	public static int layoutSlotC = 2131558403;

	public static int layoutSlotD = 2131558405;

	public static int layoutSlotE = 2131558411;

	public static int layoutSlotF = 2131558412;

	public static int layoutSlotG = 2131558413;

	public static int layoutSlotH = 2131558414;

	public static int layoutSlotI = 2131558415;

	public static int layoutSlotJ = 2131558416;

	public static int layoutSlotK = 2131558417;

	public static int layoutSlotL = 2131558418;

	public static int layoutSlotM = 2131558419;

	public static int layoutSlotN = 2131558421;

	public static int layoutSlotO = 2131558422;

	public static int layoutSlotP = 2131558423;

	public static int layoutSlotQ = 2131558424;

	public static int layoutSlotR = 2131558425;

	public static int layoutSlotS = 2131558427;

	public static int layoutSlotT = 2131558564;
}
