// Stand-in for appcompat's AlertController; b_2 holds the alert parameters that the app sets:
// q the custom view, l the cancel listener.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class b_2 {
        public View q;
        public DialogInterface.OnCancelListener l;
    }
}
