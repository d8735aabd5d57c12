package app.contracts;

import androidx.lifecycle.LifecycleObserver;

/**
 * Marks the application as an observer of the process lifecycle.
 */
public interface MarkerInterface extends LifecycleObserver {
}
