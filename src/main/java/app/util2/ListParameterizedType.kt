/*
 * Describes the generic type List<clazz> for reflection-based parsers such as Gson, so a JSON
 * array can be read as a list of that element class. The raw type is List, its only type argument
 * is clazz, and it has no owner type.
 */
package app.util2

import app.trace.TraceLogger
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ListParameterizedType(val clazz: Class<*>) : ParameterizedType {
     override fun getActualTypeArguments(): Array<Type> {
        TraceLogger.mark("enghza0_1693364403323")
        TraceLogger.mark("enghza0_1693364403323")
        return arrayOf(clazz)
    }

    override fun getOwnerType(): Type? {
        TraceLogger.mark("nygsqa0_1693364403323")
        return null
    }

    override fun getRawType(): Type {
        TraceLogger.tick("vjgrwb1_1693364403323")
        TraceLogger.tick("vjgrwb1_1693364403323")
        return List::class.java
    }
}
