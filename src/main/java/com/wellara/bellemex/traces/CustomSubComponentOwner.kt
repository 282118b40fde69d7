package com.wellara.bellemex.traces

import android.view.View

/**
 * An activity or fragment that holds custom sub-components, each with a view and a lifecycle of its
 * own, and tells its lifecycle listeners about them. ActivityLifeTrace and FragmentLifeTrace give such
 * an owner a ComponentTracker, which attributes clicks inside a sub-component's view to it.
 */
interface CustomSubComponentOwner {

    /**
     * Identifies one sub-component; its view is where its clicks land.
     */
    interface SubKey {
        val view: View
    }

    /**
     * Receives the sub-components' lifecycle from the owner.
     */
    interface LifecycleListener

    fun addLifecycleListener(listener: LifecycleListener)

    fun removeLifecycleListener(listener: LifecycleListener)
}
