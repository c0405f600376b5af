package app.store.holder;

import app.core.model.values.ValueStore;

/**
 * Something that holds values by key and exposes the store behind them.
 */
public interface StoreHolder {
    ValueStore store();

    <T> T get(int id);

    /**
     * Keys are ints; char arguments widen to their codes.
     */
    void put(int id, Object value);
}
