// Stand-in for a minified Kotlin-runtime base class (the root of the text.* string helpers).
package common;

public class ObservableBase {}
