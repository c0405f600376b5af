// Stand-in for the alert dialog that R8 renamed to b.b.c.g (appcompat's AlertDialog) and its builder g.a_2:
// the dialog shows the builder's custom view and calls its cancel listener.
package b.b.c;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AlertController;

public class g extends r {
    public g(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        // Creates the dialog from the parameters set on field a.
        public g a() {
            g dialog = new g(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (a.q != null) {
                dialog.setContentView(a.q);
            }
            // No dismiss or key listener here, unlike appcompat's create().
            dialog.setOnCancelListener(a.l);
            return dialog;
        }
    }
}
