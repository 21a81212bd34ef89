// Stand-in for Google Mobile Ads' ad request parcel (minified u5.l2_2): a holder.
package u5;

public final class l2_2 {
}
