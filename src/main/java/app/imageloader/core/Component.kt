package app.imageloader.core

/**
 * A part that can be handed to a loader. NoopComponent is the one that does nothing.
 */
interface Component
