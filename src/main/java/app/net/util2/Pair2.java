/*
 * Holds two references fixed at construction so a method can return both; neither is checked, so
 * either may be null.
 */
package app.net.util2;

/**
 * Two values returned together.
 */
public final class Pair2<A, B> {
    private final A first;
    private final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
