// Stand-in for kotlin.internal's reflective PlatformImplementations (minified name).
package xa;

public class ReflectionSuppressStrategy extends SuppressStrategy {}
