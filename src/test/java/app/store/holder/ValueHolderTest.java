/*
 * Checks through StoreHolder that a ValueHolder named values returns the 42 put under 'm' but null
 * under 'n'; the char keys widen to int ids.
 */
package app.store.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ValueHolderTest {

    @Test
    public void onlyTheValueUnderMIsKept() {
        StoreHolder holder = new ValueHolder("values");
        holder.put('m', 42);
        holder.put('n', 7);
        assertEquals(Integer.valueOf(42), holder.get('m'));
        assertNull(holder.get('n'));
    }
}
