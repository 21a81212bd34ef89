// Stand-in for Google Mobile Ads' LoadAdError name, as Kotlin code writes it.
package m5

typealias LoadAdError = j_2
