/*
 * Lets indexed backend items expose type, size and position uniformly.
 */
package com.solbeno.favread.net.service

import com.solbeno.favread.util.ProguardKeep

/**
 * 带index的后台数据，可通过此接口统一处理类型与大小
 * */
interface IndexData : ProguardKeep {
    var type: Int
    val size: Int
    val dataIndex: Int
}
