package com.ixdenex.base.service;

import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IManager of the app: the services registered per interface, and the components
 * (IApplicationLike classes) created by class name, started on registration and stopped on
 * removal.
 */
public class ServiceManager implements IManager {

    private static final String TAG = "ServiceManager";
    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<Class, Object> services = new ConcurrentHashMap<>();
    private final Map<String, IApplicationLike> components = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    @Override
    public <T> void registerService(Class<T> service, T iService) {
        if (service == null || iService == null) {
            return;
        }
        services.put(service, iService);
    }

    @Override
    public void unRegisterService(Class service) {
        if (service != null) {
            services.remove(service);
        }
    }

    @Override
    public <T> T service(Class<T> service) {
        if (service == null) {
            return null;
        }
        return service.cast(services.get(service));
    }

    /**
     * Creates the component once and runs its onCreate; a component that is already registered is
     * returned as it is. Gives null when the class is absent or is no IApplicationLike.
     */
    @Override
    public synchronized IApplicationLike registerComponent(@Nullable String className) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        IApplicationLike component = components.get(className);
        if (component != null) {
            return component;
        }
        try {
            Class<?> cls = Class.forName(className);
            Object instance = cls.newInstance();
            if (!(instance instanceof IApplicationLike)) {
                Log.e(TAG, className + " is no IApplicationLike");
                return null;
            }
            component = (IApplicationLike) instance;
        } catch (Exception e) {
            Log.e(TAG, "component " + className + " not loaded", e);
            return null;
        }
        components.put(className, component);
        component.onCreate();
        return component;
    }

    @Override
    public synchronized void unregisterComponent(@Nullable String className) {
        if (className == null) {
            return;
        }
        IApplicationLike component = components.remove(className);
        if (component != null) {
            component.onStop();
        }
    }
}
