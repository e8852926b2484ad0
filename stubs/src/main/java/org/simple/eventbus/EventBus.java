/*
 * Stand-in for the androideventbus library (org.simple.eventbus), which Maven Central does not
 * serve: a small working event bus with the members this app calls. register() collects the
 * methods annotated with @Subscriber on the object and its superclasses; post(event, tag) calls
 * each of them whose tag equals the posted tag and whose parameter type accepts the event (a
 * method without a parameter is called for every event of its tag), on the thread its mode names.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps one list of subscriptions, copy-on-write so post() iterates without a lock while
 * register() and unregister() lock it. The superclass walk stops at Object or at any java., javax.
 * or android. class, methods with more than one parameter are skipped, and a method already listed
 * for the same object is not added again; unregister drops entries by object identity. A null tag
 * counts as the default tag, primitive parameters are boxed before the type test, and a null event
 * reaches only parameterless methods. A subscriber's exception is rethrown unwrapped, or wrapped
 * if checked; with POST it reaches the poster.
 */
public class EventBus {

    /** The tag of events posted without one, and of subscribers that name none. */
    public static final String DEFAULT_TAG = "default_tag";

    private static final String TAG = "EventBus";

    private static volatile EventBus sDefault;

    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private final ExecutorService mAsyncExecutor = Executors.newCachedThreadPool();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    /** Adds the @Subscriber methods of the subscriber; registering the same object twice adds nothing. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mSubscriptions) {
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                String name = c.getName();
                if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
                    break;
                }
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || method.getParameterTypes().length > 1) {
                        continue;
                    }
                    method.setAccessible(true);
                    Subscription s = new Subscription(subscriber, method, annotation.tag(), annotation.mode());
                    if (!contains(s)) {
                        mSubscriptions.add(s);
                    }
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mSubscriptions) {
            List<Subscription> gone = new ArrayList<>();
            for (Subscription s : mSubscriptions) {
                if (s.subscriber == subscriber) {
                    gone.add(s);
                }
            }
            mSubscriptions.removeAll(gone);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        for (Subscription s : mSubscriptions) {
            if (s.tag.equals(tag) && s.accepts(event)) {
                deliver(s, event);
            }
        }
    }

    private boolean contains(Subscription other) {
        for (Subscription s : mSubscriptions) {
            if (s.subscriber == other.subscriber && s.method.equals(other.method)) {
                return true;
            }
        }
        return false;
    }

    private void deliver(final Subscription s, final Object event) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                // A subscriber unregistered after the post was queued is not called any more.
                if (mSubscriptions.contains(s)) {
                    s.invoke(event);
                }
            }
        };
        switch (s.mode) {
            case POST:
                call.run();
                break;
            case ASYNC:
                mAsyncExecutor.execute(call);
                break;
            case MAIN:
            default:
                mainHandler().post(call);
                break;
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> paramType;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
            Class<?>[] types = method.getParameterTypes();
            this.paramType = types.length == 0 ? null : boxed(types[0]);
        }

        boolean accepts(Object event) {
            if (paramType == null) {
                return true;
            }
            return event != null && paramType.isInstance(event);
        }

        void invoke(Object event) {
            try {
                if (paramType == null) {
                    method.invoke(subscriber);
                } else {
                    method.invoke(subscriber, event);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "cannot call " + method, e);
            }
        }

        private static Class<?> boxed(Class<?> type) {
            if (!type.isPrimitive()) {
                return type;
            }
            if (type == int.class) return Integer.class;
            if (type == long.class) return Long.class;
            if (type == boolean.class) return Boolean.class;
            if (type == double.class) return Double.class;
            if (type == float.class) return Float.class;
            if (type == short.class) return Short.class;
            if (type == byte.class) return Byte.class;
            if (type == char.class) return Character.class;
            return type;
        }
    }
}
