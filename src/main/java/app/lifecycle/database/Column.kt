/*
 * Marks a field with the column name used when mapping rows and fields.
 */
package app.lifecycle.database

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Column(
    val name: String,
    val autoIncrement: Boolean = false,
    val isPrimaryKey: Boolean = false,
    val nullable: Boolean = false,
)
