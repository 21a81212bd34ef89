// Stand-in for a Google Mobile Ads internal callback parcel (minified u5.o2_2).
package u5;

public class o2_2 {}
