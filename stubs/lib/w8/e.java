// Stand-in for Firebase's ComponentFactory (minified w8.e).
package w8;

public interface e {
    Object b(x_2 container);
}
