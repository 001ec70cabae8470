package unnamed;

/**
 * Merges RefreshListener and ExtraListener so one object can be passed where both are expected.
 */
public interface CompositeListener extends RefreshListener, ExtraListener {
}
