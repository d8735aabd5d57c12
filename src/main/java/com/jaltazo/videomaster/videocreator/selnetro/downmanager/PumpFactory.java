/*
 * Static service registry that maps an interface class to its single implementation, filled during
 * provider startup and read anywhere afterwards.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PumpFactory {

    /**
     * ConcurrentHashMap allows concurrent access and rejects null keys or values.
     */
    public static Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /**
     * 添加服务接口和对应实现类的对象
     *
     * @param service 服务的类
     * @param impl    实现类的实例
     */
    public static <T> void addService(Class<T> service, T impl) {
        // Registering the same class again replaces the earlier instance.
        services.put(service, impl);
    }

    /**
     * 获取相应的服务
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        // Returns null for an unregistered class; the cast is unchecked.
        return (T) services.get(service);
    }
}
