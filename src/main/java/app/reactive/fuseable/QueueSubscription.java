/*
 * Combines RxJava queue fusion with a Reactive Streams subscription.
 */
package app.reactive.fuseable;

import io.reactivex.internal.fuseable.QueueFuseable;

import org.reactivestreams.Subscription;

public interface QueueSubscription<T> extends QueueFuseable<T>, Subscription {}
