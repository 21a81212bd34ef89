// Stand-in for Glide's Resource (minified app.thread.y).
package app.thread;

public interface y {
    Object get();
}
