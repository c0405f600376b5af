// Stand-in for the ads SDK's ad size (R8 name c.b.b.a.a.f_2); a(Context, width) gives an adaptive banner size.
package c.b.b.a.a;

import android.content.Context;

public class f_2 {
    public final int width;

    public f_2(int width) {
        this.width = width;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
