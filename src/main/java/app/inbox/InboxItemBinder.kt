/*
 * Defines the single binding contract that every inbox view holder implements for one row model.
 */
package app.inbox

interface InboxItemBinder {
    fun bind(data: InBoxItemUIModel)
}
