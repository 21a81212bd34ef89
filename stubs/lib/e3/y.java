// Stand-in for Glide's Resource (minified e3.y).
package e3;

public interface y {
    Object get();
}
