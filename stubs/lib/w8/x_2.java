// Stand-in for Firebase's ComponentContainer (minified w8.x_2).
package w8;

public interface x_2 {}
