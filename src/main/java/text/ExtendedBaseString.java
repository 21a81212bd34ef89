/*
 * Empty subclass of BaseString; adds no members of its own.
 */
package text;

public class ExtendedBaseString extends BaseString {
}
