/*
 * Combines a TaskScope with a CallbackSink for scoped callback delivery.
 */
package app.bridge

import app.tasks.TaskScope

interface ScopedBridge<E> : TaskScope, CallbackSink<E>
