// Stand-in for Picasso under R8's name c.e.a.t: d() the loader, e(url) a request. It hands on to the
// served Picasso library (com.squareup.picasso).
package c.e.a;

import android.app.ActivityThread;

import com.squareup.picasso.Picasso;

public class t {
    private static t instance;
    public final Picasso picasso;

    public t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static synchronized t d() {
        if (instance == null) {
            instance = new t(Picasso.with(ActivityThread.currentApplication()));
        }
        return instance;
    }

    public x e(String url) {
        return new x(picasso.load(url));
    }
}
