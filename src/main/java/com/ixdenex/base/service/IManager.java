/*
 * Registry contract mapping a service interface's Class to an implementation, with register,
 * unregister and lookup calls. Components are registered and unregistered by class name, which may
 * be null. The nested ManagerFactory gives static access by delegating to
 * ServiceManager.getInstance().
 */
package com.ixdenex.base.service;

import android.support.annotation.Nullable;

public interface IManager {

    <T> void registerService(Class<T> service, T iService);

    void unRegisterService(Class service);

    <T> T service(Class<T> service);

    IApplicationLike registerComponent(@Nullable String className);

    void unregisterComponent(@Nullable String className);

   class ManagerFactory {
        public static IManager getManage() {
            return ServiceManager.getInstance();
        }

        /**
         * Equivalent to calling service(service) on ServiceManager.getInstance().
         */
        public static <T> T getService(Class<T> service){
            return ServiceManager.getInstance().service(service);
        }
    }
}
