package app.startup

import android.content.Context
import app.startup.dispatch.ChildTaskCollector
import java.io.IOException
import org.json.JSONException

interface StartupTask<T> : StartupOptions {

  fun name(): String

  /**
   * Declared so Java implementers and callers see these checked exceptions.
   */
  @Throws(IOException::class, JSONException::class)
  fun create(context: Context): T?

  fun dependencies(): List<Class<out StartupTask<*>>>

  /**
   * result is the value produced by the completed dependency task.
   */
  fun onDependenciesCompleted(task: StartupTask<*>, result: Any)

  fun isOptional(): Boolean

  fun setListener(listener: ChildTaskCollector)
}
