/*
 * A runtime-retained class annotation naming the table, and tableOf requires it on entity classes.
 */
package app.database

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Table(val name: String)
