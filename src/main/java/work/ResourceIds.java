package work;

/**
 * The field is not final, so its value can be reassigned at runtime.
 */
public abstract class ResourceIds {

    // Android resource id
    public static int resourceId = 2131034120;
}
