// Stand-in for kotlin.internal's PlatformImplementations (minified name).
package xa;

public class SuppressStrategy {}
