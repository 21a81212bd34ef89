// Stand-in for a minified measurement flag registry (its third name).
package app.ui.cards;

import java.util.List;

public final class f2_2 {
    public static final List a = ResourceHolder.values;
}
