// Stand-in for the dialog base class that R8 renamed to b.b.c.r (appcompat's AppCompatDialog): a plain framework Dialog.
package b.b.c;

import android.content.Context;

public class r extends android.app.Dialog {
    public r(Context context) {
        super(context);
    }
}
