/*
 * An RxJava interface that combines queue fusion with disposal.
 */
package app.reactive.fuseable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.QueueFuseable;

public interface QueueDisposable<T> extends QueueFuseable<T>, Disposable {
}
