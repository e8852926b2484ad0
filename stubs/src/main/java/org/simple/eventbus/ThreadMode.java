/*
 * Stand-in for the androideventbus library (org.simple.eventbus), which Maven Central does not
 * serve: the thread a subscriber method runs on.
 */
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread, through the main Looper's Handler. */
    MAIN,
    /** On the thread that posts the event. */
    POST,
    /** On a background thread. */
    ASYNC
}
