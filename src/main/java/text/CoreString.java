/*
 * Empty subclass of ExtendedBaseString; adds no members of its own.
 */
package text;

public class CoreString extends ExtendedBaseString {
}
