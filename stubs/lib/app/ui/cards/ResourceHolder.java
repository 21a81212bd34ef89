// Stand-in for a minified measurement flag registry: one list under the two names the code reads.
package app.ui.cards;

import java.util.ArrayList;
import java.util.List;

public final class ResourceHolder {
    public static final List values = new ArrayList();
    public static final List entries = values;
}
