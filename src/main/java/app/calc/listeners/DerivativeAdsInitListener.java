/*
 * Provides one shared, stateless listener instance whose callback receives an event and ignores
 * it.
 */
package app.calc.listeners;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

public final class DerivativeAdsInitListener implements c_2 {
    public static final DerivativeAdsInitListener instance = new DerivativeAdsInitListener();

    @Override
    public final void a(b_2 event) {
    }
}
