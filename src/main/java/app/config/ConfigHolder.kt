/*
 * Declares an empty configuration class that has no members or behavior.
 */
package app.config

class ConfigHolder
