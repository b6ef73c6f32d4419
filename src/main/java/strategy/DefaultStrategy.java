package strategy;

/** The strategy SuppressionHelper.createStrategy makes. */
public class DefaultStrategy extends Strategy {
}
