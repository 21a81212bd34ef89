// Stand-in for Google Mobile Ads' NativeAd name, as Kotlin code writes it.
package b6

typealias NativeAd = b_2
