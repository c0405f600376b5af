/*
 * Offers one shared listener instance whose callback accepts the event data and does nothing.
 */
package app.calc.listeners;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

public final class DerivativeInitListener implements c_2 {
    public static final DerivativeInitListener instance = new DerivativeInitListener();

    @Override
    public final void a(b_2 eventData) {
    }
}
