/*
 * Declares two callbacks that each receive a child View and an int index, one for additions and
 * one for removals.
 */
package app.view.listener;

import android.view.View;

public interface ViewIndexListener {

  public abstract void onViewAdded(View child, int index);

  public abstract void onViewRemoved(View child, int index);

}
