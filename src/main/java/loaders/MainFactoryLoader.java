package loaders;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Finds the main-dispatcher factories that the coroutine libraries on the class path declare.
 */
public class MainFactoryLoader {
    public static Iterator<MainDispatcherFactory> factories() {
        // Uses the interface's class loader, and the iterator finds and loads each factory lazily
        // as it is walked.
        return ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator();
    }
}
