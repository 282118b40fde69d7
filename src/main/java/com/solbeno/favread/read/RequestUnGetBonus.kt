/*
 * Calls getBonusToGet on the task API and returns its bonus query response unchanged.
 */
package com.solbeno.favread.read

import app.net.api.TaskApi
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.BonusQueryModel

suspend fun requestUnGetBonus(taskApi: TaskApi): BaseModel<BonusQueryModel> {
    return taskApi.getBonusToGet()
}
