/*
 * Shared INSTANCE whose a method ignores the status it receives and does nothing.
 */
package app.calc.listeners;

public final class IntegralEmptyListener implements c.b.b.a.a.v.c_2 {
    public static final IntegralEmptyListener INSTANCE = new IntegralEmptyListener();

    @Override
    public final void a(c.b.b.a.a.v.b_2 status) {
    }
}
