// Stand-in for the ads SDK's initialisation status (R8 name c.b.b.a.a.v.b_2); ads are not rebuilt here.
package c.b.b.a.a.v;

public class b_2 {
}
