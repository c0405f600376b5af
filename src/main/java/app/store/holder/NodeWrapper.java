/*
 * Pairs a StoreHolder with three flags; enabled comes from the secure argument, and dirty and
 * visible start false.
 */
package app.store.holder;

public final class NodeWrapper {

    public boolean dirty;
    public boolean enabled;
    public boolean visible;
    public StoreHolder node;

    public NodeWrapper(StoreHolder holder, boolean secure) {
        this.node = holder;
        this.enabled = secure;
    }

}
