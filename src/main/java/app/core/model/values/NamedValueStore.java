package app.core.model.values;

/**
 * A value store that keeps its name.
 */
public class NamedValueStore implements ValueStore {
    /**
     * The only state here; ValueStore itself declares no methods.
     */
    public final String name;

    public NamedValueStore(String name) {
        this.name = name;
    }
}
