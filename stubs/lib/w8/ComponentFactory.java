// Stand-in for Firebase's ComponentFactory.
package w8;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
