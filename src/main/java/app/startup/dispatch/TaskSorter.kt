/*
 * Orders tasks with Kahn's algorithm. A task's in-degree is its dependency count, and tasks with
 * none seed a FIFO queue. Popping a task lowers each child's count, and a child whose count
 * reaches zero is queued. The returned wrapper carries the order plus key-to-task and
 * parent-key-to-child-keys maps, which the dispatcher uses to route results. Duplicate keys or an
 * unreachable task throw IllegalArgumentException. Parent keys come from getClassUniqueKey, so a
 * dependency links only to a task keyed by its class's canonical name.
 */
package app.startup.dispatch

import app.startup.StartupTask
import com.wellara.ikstartup.core.LogUtil
import java.util.ArrayDeque
import java.util.Deque

/**
 * 构造父子节点关系的集合，对于新手可能这里会比较晕，通俗的理解，map的entity的key相当于一条边，然后value对应边的俩个点
 */
fun sortTasks(allTask: List<StartupTask<*>>): StartupSortWrapper {
    val taskSize = allTask.size
    /// 1  记录所有任务的名称
    val allTaskMap: MutableMap<String, StartupTask<*>> = LinkedHashMap()
    /// 2  任务与子任务列表的map key为当前任务的名称,value为所有子任务的列表
    val childrenTaskMap: MutableMap<String, MutableList<String>> = LinkedHashMap()
    /// 3  存储入度为零的任务
    val zeroDeque: Deque<String> = ArrayDeque()
    /// 4  存储所有任务的依赖的数量
    val inDegreeMap: MutableMap<String, Int?> = HashMap()

    /// 1.1 将列表托管到map,构造图的边
    /// 1.2 将初始入度为零的加入到zeroDeque里
    /// 1.3 确认任务入度列表
    for (startupTask in allTask) {
        val uniqueKey = startupTask.getTaskUniqueKey()
        /// 1.1
        if (inDegreeMap.containsKey(uniqueKey)) { // 像插边的步骤一样，只能有一条边
            // Two tasks with the same key are rejected before either is added to the graph.
            throw IllegalArgumentException("StartupTask is repeat, StartupTask is $startupTask, list is $allTask")
        }
        val dependencies = startupTask.dependencies()
        // A null dependency list counts as zero dependencies.
        val inDegree = dependencies?.size ?: 0

        /// 1.2
        inDegreeMap[uniqueKey] = inDegree  /// <任务名称,任务依赖列表长度>
        if (inDegree == 0) zeroDeque.offer(uniqueKey)

        /// 1.3,获取所有自己的父任务,构造图的边
        allTaskMap[uniqueKey] = startupTask /// <任务名称,任务对象>
        if (dependencies != null) {
            for (cls: Class<out StartupTask<*>?> in dependencies) {
                ///  dependencies里面记录的引用类型
                val parentCls: Class<out StartupTask<*>> = cls as Class<out StartupTask<*>>
                // Throws NullPointerException when a dependency class has no canonical name.
                val parentClsName = parentCls.getClassUniqueKey()!!
                // A dependency on a class absent from allTask still adds an edge here. That
                // child's in-degree then never reaches zero, so the sort ends short and the cycle
                // exception is thrown.
                val childTask: MutableList<String> = childrenTaskMap[parentClsName] ?: ArrayList()
                childTask.add(uniqueKey) // <父任务Class.CanonicalName,该父任务的所有子任务对象集合>
                childrenTaskMap[parentClsName] = childTask
            }
        }
    }

    /// 这里其实就是把入度为零的加入到deque里，后面再开始广度遍历，并判断有没有多的路径，如果没有障碍，遍历后的数组未来将就是我们想要的结果
    /// 这里，结合上面对于图的构建，你会发现广度优先算法中的条分有序逻辑，这也是其可以处理拓扑概念的原因，因为拓扑图，无非将数据打散成线性，就是在此基础上按顺序连接
    /// 根据deque的大小，判断确实是否有很多入度为零的任务，如果是无依赖的任务就直接构起一个队列返回即可, 这种情况一般是无依赖的情况下进来
    if (zeroDeque.size == taskSize) {
        val list = ArrayList<StartupTask<*>>(zeroDeque.size)
        for (s: String in zeroDeque.toList()) {
            val startupTask: StartupTask<*>? = allTaskMap[s]
            list.add(startupTask!!)
        }
        logSortResult(list)
        return StartupSortWrapper(list, allTaskMap, childrenTaskMap)
    }

    /// 5 广度遍历拓扑图
    /// 5.1 顺藤摸瓜
    /// 5.2 对入度长度进行减一，此时已剔除该结果，（深度变广度 <有关联的点已经历过的就没有必要再遍历>）
    /// 5.3存在绕道，则不存在拓扑思路
    val result = ArrayList<StartupTask<*>>(taskSize)
    while (!zeroDeque.isEmpty()) {
        // pop takes from the head and add appends to the tail. Example: with B depending on A, and
        // C depending on A and B, the in-degrees are A0 B1 C2. Popping A frees B and leaves C at
        // 1. Popping B frees C, giving the order A, B, C.
        val uniqueKey = zeroDeque.pop()
        val startupTask: StartupTask<*> = allTaskMap[uniqueKey]!!
        result.add(startupTask)
        val childTasks = childrenTaskMap[uniqueKey] ?: continue

        /// 对相邻节点（子任务）的入度数减了 1 ，视为同时删除了该任务（父任务），也就是避免了深度遍历
        for (childUniqueKey: String in childTasks) {
            val degree = inDegreeMap[childUniqueKey] ?: 1 // zeorDegree 必有，不为空
            val degreeValue = degree - 1
            if (degreeValue == 0) {
                zeroDeque.add(childUniqueKey)
            }
            inDegreeMap[childUniqueKey] = degreeValue
        }
    }

    // Example: with A and B depending on each other, both keep in-degree 1, nothing is popped, and
    // the result size 0 differs from 2.
    if (result.size != taskSize) /// 说明不是拓扑结构
        throw IllegalArgumentException("Ring appeared，Please check. list is $allTask, result is $result")

    /// 正常获取所有任务的一个返回顺序
    logSortResult(result)
    return StartupSortWrapper(result, allTaskMap, childrenTaskMap)
}

/**
 * Emits one bordered block per task, giving its position in the order, name, dependency count and
 * both thread flags.
 */
fun buildSortReport(allTask: List<StartupTask<*>>): String = buildString {
    append("BFSSort result: ")
    append("\n")
    append("|================================================================")
    allTask.forEachIndexed { order, task ->
        append("\n")
        append("|         order          |    [$order] ")
        append("\n")
        append("|----------------------------------------------------------------")
        append("\n")
        append("|      StartupTask       |    ${task.getTaskSimpleName()}")
        append("\n")
        append("|----------------------------------------------------------------")
        append("\n")
        val dependencies = task.dependencies()
        append("|   Dependencies size    |    ${dependencies?.size ?: 0}")
        append("\n")
        append("|----------------------------------------------------------------")
        append("\n")
        append("|    runOnMainThread     |    ${task.runOnMainThread}")
        append("\n")
        append("|----------------------------------------------------------------")
        append("\n")
        append("|    waitOnMainThread    |    ${task.waitOnMainThread}")
        append("\n")
        append("|================================================================")
        append("\n")
    }
}

fun logSortResult(list: List<StartupTask<*>>) {
    // The report string is built only when this level check passes.
    if (LogUtil.getLevel() >= LogUtil.LogLevel.INFO) {
        LogUtil.info(buildSortReport(list))
    }
}
