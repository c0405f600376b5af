// Stand-in for the ads SDK's load error (R8 name c.b.b.a.a.l); field b is its message.
package c.b.b.a.a;

public class l {
    public String b;
}
