package app.theme;

/**
 * The indicators without data as values, for callers that write Indicator.None or
 * Indicator.Checkmark: {@link Indicator} extends this interface. Each variant accepts any instance
 * of itself as equal, so these equal each INSTANCE.
 */
public interface IndicatorValues {
    Indicator None = new Indicator.None();
    Indicator Checkmark = new Indicator.Checkmark();
}
