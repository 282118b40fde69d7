/*
 * Pushes a bonus value into the view model's read-time flow.
 */
package com.solbeno.favread.read

suspend fun ReadingViewModel.emitUnGetBonus(bonus: Int) {
    readTimeFlow.emit(bonus)
}
