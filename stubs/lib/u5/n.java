// Stand-in for Google Mobile Ads' client API (minified u5.n).
package u5;

public final class n {
}
