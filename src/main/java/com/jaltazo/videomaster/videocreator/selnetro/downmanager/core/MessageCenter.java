package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.CenterIMessage;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands download changes from the task threads to the enabled listeners on the main thread; changes
 * of a download still waiting to be handed on are delivered once, in their latest state.
 */
public class MessageCenter implements CenterIMessage {
    /**
     * Copy-on-write, so a listener can unregister during a dispatch.
     */
    private final List<ListenerDownload> listeners = new CopyOnWriteArrayList<>();
    private final Set<InfoDownload> pending = ConcurrentHashMap.newKeySet();
    private Handler handler;

    public void start(Context context) {
        // Must run before any change is reported, because the handler is null until then.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void register(ListenerDownload listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void unregister(ListenerDownload listener) {
        listeners.remove(listener);
    }

    @Override
    public void notifyProgressChanged(InfoDownload info) {
        // If a post for this download is already queued, it reads the latest state when it runs.
        if (!pending.add(info)) return;
        handler.post(() -> {
            // Removed before dispatch, so a change made during dispatch posts again.
            pending.remove(info);
            for (ListenerDownload listener : listeners) listener.dispatch(info);
        });
    }
}
