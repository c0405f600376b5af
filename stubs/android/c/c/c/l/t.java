// Stand-in for a point value under R8's name c.c.c.l.t (iText 7's UnitValue).
package c.c.c.l;

public class t {
    public final float value;

    public t(float value) {
        this.value = value;
    }

    public static t b(float value) {
        return new t(value);
    }
}
