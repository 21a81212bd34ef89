/*
 * Empty subclass of ObservableBase that adds no members of its own.
 */
package text;

import common.ObservableBase;

public class BaseString extends ObservableBase {
}
