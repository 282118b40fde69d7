/*
 * An empty interface with no methods, so an implementation needs to provide nothing.
 */
package app.billing;

public interface ResultListener {
}
