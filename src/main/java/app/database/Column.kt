/*
 * A runtime-retained field annotation naming a table column, which getColumns uses to find entity
 * fields by reflection.
 */
package app.database

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Column(
    val name: String,
    val autoIncrement: Boolean = false,
    val isPrimaryKey: Boolean = false,
    val nullable: Boolean = false
)
