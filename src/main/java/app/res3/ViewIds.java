/*
 * Holds view resource ids as public static int fields read by name elsewhere. The class is
 * abstract with no instance members; its fields are not final, so they are not compile-time
 * constants and any code can reassign them.
 */
package app.res3;

/**
 * Views
 */
public abstract class ViewIds {

	/**
	 * The viewId group is listed first but holds the larger values: viewIdA at 2131362331 is one
	 * above viewSlotZ at 2131362330, so in numeric order the viewSlot group comes first and
	 * viewIdA continues it.
	 */
	public static int viewIdA = 2131362331;

	public static int viewIdB = 2131362332;

	public static int viewIdC = 2131362333;

	public static int viewIdD = 2131362334;

	public static int viewIdE = 2131362335;

	public static int viewIdF = 2131362343;

	public static int viewIdG = 2131362356;

	public static int viewIdH = 2131362362;

	public static int viewIdI = 2131362380;

	public static int viewIdJ = 2131362381;

	public static int viewIdK = 2131362402;

	public static int viewIdL = 2131362403;

	public static int viewIdM = 2131362417;

	public static int viewIdN = 2131362418;

	public static int viewIdO = 2131362419;

	public static int viewIdP = 2131362422;

	/**
	 * Values ascend down the viewSlot list, from 2131361844 to 2131362330.
	 */
	public static int viewSlotA = 2131361844;

	public static int viewSlotB = 2131361845;

	public static int viewSlotC = 2131361846;

	public static int viewSlotD = 2131361849;

	public static int viewSlotE = 2131361850;

	public static int viewSlotF = 2131361852;

	public static int viewSlotG = 2131361856;

	public static int viewSlotH = 2131361858;

	public static int viewSlotI = 2131361859;

	public static int viewSlotJ = 2131361866;

	public static int viewSlotK = 2131361900;

	public static int viewSlotL = 2131361931;

	public static int viewSlotM = 2131361932;

	public static int viewSlotN = 2131361940;

	public static int viewSlotO = 2131361941;

	public static int viewSlotP = 2131361950;

	public static int viewSlotQ = 2131361981;

	public static int viewSlotR = 2131362075;

	public static int viewSlotS = 2131362147;

	public static int viewSlotT = 2131362285;

	public static int viewSlotU = 2131362322;

	public static int viewSlotV = 2131362323;

	public static int viewSlotW = 2131362324;

	public static int viewSlotX = 2131362328;

	public static int viewSlotY = 2131362329;

	public static int viewSlotZ = 2131362330;
}
