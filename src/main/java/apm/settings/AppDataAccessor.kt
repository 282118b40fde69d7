/*
 * Supplies per-user values; channel is null unless an implementer overrides it.
 */
package apm.settings

interface AppDataAccessor {
    val userId : Long?
    val channel : String?
        get() = null
    val customData: Map<String, String>
}
