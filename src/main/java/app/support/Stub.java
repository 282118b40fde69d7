/*
 * Empty class declaring no fields, constructors or methods.
 */
package app.support;

public class Stub {
}
