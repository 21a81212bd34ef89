// Stand-in for kotlin.jvm.internal.Lambda (minified name as the code calls it); hands on to kotlin-stdlib.
package wa;

public abstract class f_2 extends kotlin.jvm.internal.Lambda<Object> {
    public f_2(int arity) {
        super(arity);
    }
}
