// Stand-in for the activity base class that R8 renamed to b.b.c.j (appcompat's AppCompatActivity): a plain framework Activity.
package b.b.c;

public class j extends android.app.Activity {
}
