/*
 * Holder that owns a NamedValueStore built from the given name and keeps one object in value. Only
 * get and put do anything; fetch, reset, has and load throw UnsupportedOperationException.
 */
package app.store.holder;

import app.core.model.values.NamedValueStore;
import app.core.model.values.ValueStore;
import app.store.ValueHolderApi;

public class ValueHolder implements StoreHolder, ValueHolderApi {

    public NamedValueStore store;
    public Object value;

    public ValueHolder(String name) {
        store = new NamedValueStore(name);
    }

    @Override
    public ValueStore store() {
        return store;
    }

    // Only the key 'm' (109) is backed by this holder.
    @Override
    public <T> T get(int id) {
        if(id == 'm') {
            // Unchecked cast: a caller expecting the wrong type gets a ClassCastException where
            // the result is used, not here.
            return (T)value;
        }
        return null;
    }

    @Override
    public <T> T fetch(int id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset(int id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean has(int id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> T load(int id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void put(int id, Object mValue) {
        // Writes under any other id are dropped without error, and a later get of that id returns
        // null.
        if(id == 'm') {
            this.value = mValue;
        }
    }

}
