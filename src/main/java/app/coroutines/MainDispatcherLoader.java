/*
 * Loads the main coroutine dispatcher once, during static initialization, and exposes it in the
 * mainDispatcher field. The loader gathers every dispatcher factory from MainFactoryLoader, picks
 * the one with the highest load priority, and asks MainDispatchersKt to build a dispatcher from
 * it, passing the whole list. If there are no factories, or the chosen factory yields null, it
 * throws instead of returning.
 */
package app.coroutines;

import java.util.Iterator;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.JvmField;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.SystemPropsKt;

import loaders.MainFactoryLoader;

public final class MainDispatcherLoader {
    public static final boolean FAST_SERVICE_LOADER_ENABLED;
    @JvmField
    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        MainDispatcherLoader loader = new MainDispatcherLoader();
        // This is assigned before loadMainDispatcher runs, so code reached during loading reads
        // the property value and not the default false.
        FAST_SERVICE_LOADER_ENABLED = SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        mainDispatcher = loader.loadMainDispatcher();
    }

    public final MainCoroutineDispatcher loadMainDispatcher() {
        try {
            List list = SequencesKt.toList(SequencesKt.asSequence(MainFactoryLoader.factories()));
            Iterator it = list.iterator();
            Object best;
            // Pick the factory with the highest load priority
            if (!it.hasNext()) {
                best = null;
            } else {
                best = it.next();
                if (it.hasNext()) {
                    int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();
                    do {
                        Object candidate = it.next();
                        int priority = ((MainDispatcherFactory) candidate).getLoadPriority();
                        // The strict comparison keeps the earliest factory on a tie: priorities 1,
                        // 3, 3 pick the second factory.
                        if (bestPriority < priority) {
                            best = candidate;
                            bestPriority = priority;
                        }
                    } while (it.hasNext());
                }
            }
            MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) best;
            if (mainDispatcherFactory != null) {
                MainCoroutineDispatcher dispatcher = MainDispatchersKt.tryCreateDispatcher(mainDispatcherFactory, list);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            MainDispatchersKt.throwMissingMainDispatcherException();
            // throwMissingMainDispatcherException never returns, so this throw only gives the Java
            // compiler an exit path.
            throw new KotlinNothingValueException();
        } catch (Throwable e) {
            throw e;
        }
    }
}
