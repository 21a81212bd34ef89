// Stand-in for androidx.activity's ActivityResultCallback (minified names as the code calls them).
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
