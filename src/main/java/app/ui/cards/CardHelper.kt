/*
 * Bridges several interfaces through one-line overrides and keeps shared singletons plus two
 * array-copy helpers in its companion. The helpers follow the Collection.toArray contracts: they
 * size the result from size(), then trust the iterator. They grow the array by about half when
 * more elements arrive and trim it when fewer do. toArrayInto reuses the caller's array when it is
 * large enough and marks the end with null.
 */
package app.ui.cards

import a0.b_2
import com.google.android.gms.internal.ads.ak0
import com.google.android.gms.internal.ads.e42
import com.google.android.gms.internal.ads.hq
import com.google.android.gms.internal.ads.m32
import com.google.android.gms.internal.ads.mk0
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.u90
import com.google.android.gms.internal.measurement.ea
import com.karumi.dexter.R
import java.security.GeneralSecurityException
import java.util.Arrays
import m9.l_2
import q2.d0_2
import q2.n
import r2.c_2

open class CardHelper : CardViewDelegate, mk0, m32, l_2, d0_2 {

    override fun getCachedValue(): Any? {
        val values: List<*> = ResourceHolder.values
        return ea.q.a().i()
    }

    override fun d(o: Any?) {
        (o as u5.a_2).N()
    }

    @Throws(r2.b_2::class)
    override fun e(c: c_2, f: Float): Any = n.d(c) * f

    @Throws(GeneralSecurityException::class)
    override fun h(b: b_2): Any = t1.a_2(b as e42)

    /**
     * Returns a new insertion-ordered set on every call, so callers never share one.
     */
    override fun f(): Any = LinkedHashSet<Any?>()

    companion object {
        // Four separate instances, so identity checks among INSTANCE, SHARED, DEFAULT and COMMON
        // fail.
        @JvmField val INSTANCE = CardHelper()
        @JvmField val SHARED = CardHelper()
        @JvmField val DEFAULT = CardHelper()
        @JvmField val COMMON = CardHelper()
        @JvmField val PE_INSTANCE = pe0()
        @JvmField val AK_INSTANCE = ak0()
        @JvmField val HQ_INSTANCE = hq(1)
        @JvmField val U90_INSTANCE = u90(4)
        @JvmField val EMPTY_ARRAY = arrayOf<Any?>()
        // Order matters when this is used as a styleable set: each attribute's index is its
        // position, from minWidth at 0 to contentPaddingTop at 12.
        @JvmField val CARD_VIEW_ATTRS = intArrayOf(
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
        )

        // Copies the collection into a new array, growing it when the iterator yields more than size() promised.
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // An empty collection, or one whose iterator is already exhausted, yields this shared
            // empty array rather than a new one.
            var result = EMPTY_ARRAY
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows by roughly 1.5x: with next = 4 the new length is 13 ushr 1 =
                            // 6.
                            var newSize = (next * 3 + 1) ushr 1
                            // If next * 3 + 1 overflows, the result is no larger than next, so the
                            // length is capped just below Int.MAX_VALUE; an array already at that
                            // cap cannot grow.
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Trims when fewer elements arrive than size() reported; for example,
                            // size 5 with 3 yielded gives length 3.
                            result = Arrays.copyOf(result, next)
                            return result
                        }
                        i = next
                    }
                }
            }
            return result
        }

        // Copies the collection into the given array when it fits, otherwise into a new array of the same component type.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            // For an empty collection, the caller's array is returned with slot 0 cleared as the
            // terminator.
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var target: Array<Any?>
                    if (size <= array.size) {
                        target = array
                    } else {
                        // Allocated reflectively so the new array keeps the caller's runtime
                        // component type.
                        target = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        target[i] = iterator.next()
                        if (next >= target.size) {
                            if (!iterator.hasNext()) {
                                return target
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            target = Arrays.copyOf(target, newSize)
                        } else if (!iterator.hasNext()) {
                            // In this branch next is below the array length, so the trailing null
                            // always lands in bounds: a length-5 array holding 3 elements gets
                            // null at index 3.
                            if (target === array) {
                                array[next] = null
                                return array
                            }
                            // A freshly allocated or grown array is trimmed to the elements
                            // actually read.
                            return Arrays.copyOf(target, next)
                        }
                        i = next
                    }
                }
                // size() was nonzero but the iterator yielded nothing, so the result is treated as
                // empty.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }
    }
}
