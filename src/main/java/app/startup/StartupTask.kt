package app.startup

import android.content.Context
import app.startup.dispatch.ChildTaskCollector
import java.io.IOException
import org.json.JSONException

interface StartupTask<T> : StartupOptions {

  fun getName(): String?

  /**
   * Declared so Java implementers and callers see these checked exceptions.
   */
  @Throws(IOException::class, JSONException::class)
  fun create(context: Context): T?

  fun dependencies(): List<Class<out StartupTask<*>>>?

  /**
   * result is the value produced by the completed dependency task.
   */
  fun onDependencyResult(task: StartupTask<*>, result: Any?)

  fun isOptional(): Boolean

  fun setListener(listener: ChildTaskCollector?)

  /**
   * Called once for each finished dependency, and once when the task is handed off.
   */
  fun release()

  /**
   * Tasks that are not async run on the main thread.
   */
  val runOnMainThread: Boolean get() = !isAsync()

  /**
   * Awaited tasks hold awaitTasks until they finish.
   */
  val waitOnMainThread: Boolean get() = isAwaited()
}
