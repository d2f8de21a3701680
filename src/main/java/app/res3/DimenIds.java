/*
 * Holds dimension resource ids as mutable public static ints on an abstract class, read by name
 * elsewhere; values ascend in file order, with a jump after dimenSlotI from 2131165245 to
 * 2131166059.
 */
package app.res3;

/**
 * Dimensions
 */
public abstract class DimenIds {

	public static int dimenSlotA = 2131165206;

	public static int dimenSlotB = 2131165207;

	public static int dimenSlotC = 2131165225;

	public static int dimenSlotD = 2131165226;

	public static int dimenSlotE = 2131165238;

	public static int dimenSlotF = 2131165239;

	public static int dimenSlotG = 2131165243;

	public static int dimenSlotH = 2131165244;

	public static int dimenSlotI = 2131165245;

	public static int dimenSlotJ = 2131166059;

	public static int dimenSlotK = 2131166060;

	public static int dimenSlotL = 2131166062;

	public static int dimenSlotM = 2131166063;
}
