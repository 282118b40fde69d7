/*
 * Supplies creation extras for a view model lookup: the producer's result when a producer is
 * given, otherwise the activity's default extras.
 */
package com.solbeno.favread.read

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import app.trace.TraceLogger

class ViewModelExtrasProvider(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        TraceLogger.mark("aiztma0_1693364400652")
        return getExtras()
    }

    fun getExtras(): CreationExtras {
        TraceLogger.probe("bgkzdc2_1693364400652")
        // The elvis branch runs only when extrasProducer is null, because the producer itself
        // returns a non-null value.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        TraceLogger.probe("bgkzdc2_1693364400652")
        return extras
    }
}
