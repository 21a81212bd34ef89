// Stand-in for Google Mobile Ads' launch listener (minified v5.x_2).
package v5;

public interface x_2 {
    void a();
}
