// Stand-in for Picasso's RequestCreator under R8's name c.e.a.x: a(view, callback) loads the image into
// the view through the served Picasso library.
package c.e.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class x {
    public final RequestCreator request;

    public x(RequestCreator request) {
        this.request = request;
    }

    public void a(ImageView view, Callback callback) {
        request.into(view, callback);
    }
}
