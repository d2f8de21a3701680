/*
 * Holds attribute resource ids as public static int fields that other code reads by name. The
 * class is abstract and declares no instance members, so it is used only through its statics. The
 * fields are not final, so they are not compile-time constants: the compiler does not inline reads
 * of them, any code may reassign them, and they cannot serve as switch case labels.
 */
package app.res3;

/**
 * Attributes
 */
public abstract class AttrIds {

	public static int attrIdA = 2130969190;

	public static int attrIdB = 2130969339;

	public static int attrIdC = 2130969340;

	public static int attrIdD = 2130969531;

	public static int attrIdE = 2130969591;

	public static int attrIdF = 2130969593;

	public static int attrIdG = 2130969629;

	public static int attrIdH = 2130969634;

	public static int attrIdI = 2130969693;

	public static int attrIdJ = 2130969754;

	public static int attrIdK = 2130969836;

	public static int attrIdL = 2130969901;

	public static int attrIdM = 2130969902;

	/**
	 * Every attrSlot value is below every attrId value above, e.g. attrSlotZ 2130969024 against
	 * attrIdA 2130969190, and each group ascends in file order.
	 */
	public static int attrSlotA = 2130968581;

	public static int attrSlotB = 2130968582;

	public static int attrSlotC = 2130968584;

	public static int attrSlotD = 2130968588;

	public static int attrSlotE = 2130968589;

	public static int attrSlotF = 2130968603;

	public static int attrSlotG = 2130968607;

	public static int attrSlotH = 2130968610;

	public static int attrSlotI = 2130968611;

	public static int attrSlotJ = 2130968624;

	public static int attrSlotK = 2130968625;

	public static int attrSlotL = 2130968626;

	public static int attrSlotM = 2130968651;

	public static int attrSlotN = 2130968744;

	public static int attrSlotO = 2130968772;

	public static int attrSlotP = 2130968783;

	public static int attrSlotQ = 2130968839;

	public static int attrSlotR = 2130968841;

	public static int attrSlotS = 2130968843;

	public static int attrSlotT = 2130968844;

	public static int attrSlotU = 2130968845;

	public static int attrSlotV = 2130968871;

	public static int attrSlotW = 2130968895;

	public static int attrSlotX = 2130968987;

	public static int attrSlotY = 2130969016;

	public static int attrSlotZ = 2130969024;
}
