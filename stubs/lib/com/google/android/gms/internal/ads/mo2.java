// Stand-in for a Google Mobile Ads internal codec name pattern holder (minified gia.mo2).
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public final class mo2 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");
}
