/*
 * Runtime class annotation naming the table; findTableAnnotation requires it.
 */
package app.lifecycle.database

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Table(
    val name: String,
)
