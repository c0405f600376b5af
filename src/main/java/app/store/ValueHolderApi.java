package app.store;

/**
 * The further lookups a value holder offers.
 */
public interface ValueHolderApi {
    <T> T fetch(int id);

    void reset(int id);

    /**
     * Keys are plain ints, as in StoreHolder get and put.
     */
    boolean has(int id);

    <T> T load(int id);
}
