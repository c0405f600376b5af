// Stand-in for the ads SDK's ad error (R8 name c.b.b.a.a.a_2); ads are not rebuilt here.
package c.b.b.a.a;

public class a_2 {
}
