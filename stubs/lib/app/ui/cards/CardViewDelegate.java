// Stand-in for a minified measurement flag supplier (one of three names of the same getter).
package app.ui.cards;

public interface CardViewDelegate {
    Object getCachedValue();
}
