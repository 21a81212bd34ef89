// Stand-in for kotlin.collections' listOf(element) (minified name).
package androidx.activity;

import java.util.Collections;
import java.util.List;

public final class m_2 {
    public static List<String> e(String element) { return Collections.singletonList(element); }
}
