// Stand-in for Google Mobile Ads' AdClickListener (minified u5.a_2).
package u5;

public interface a_2 {
    void N();
}
