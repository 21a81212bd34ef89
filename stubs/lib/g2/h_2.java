// Stand-in for Lottie's LottieComposition (minified g2.h_2).
package g2;

public class h_2 {}
