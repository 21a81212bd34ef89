// Stand-in for Firebase's ComponentContainer.
package w8;

public interface ComponentContainer {}
