package app.core.model.values;

/**
 * A store of values.
 */
public interface ValueStore {
}
