package strategy;

/** What SuppressionHelper.createStrategy hands out; its callers use no member of it. */
public abstract class Strategy {
}
