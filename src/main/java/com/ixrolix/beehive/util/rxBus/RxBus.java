/*
 * Delivers int-coded events to annotated methods by reflection. register() walks an object's class
 * chain once, stopping at platform classes, and stores its @Subscribe methods that take at most
 * one parameter. send() finds matching codes under the lock, then calls each match outside it on
 * the thread its threadMode asks for. The subscriber map is the shared state, guarded by the
 * instance monitor. Subscribers stay strongly referenced until unRegister().
 */
package com.ixrolix.beehive.util.rxBus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus keyed by int codes. register() collects an object's @Subscribe methods; send() calls
 * every registered method whose code matches, on the thread its ThreadMode names.
 */
public class RxBus {

    /**
     * The single process-wide bus that get() returns.
     */
    private static final RxBus INSTANCE = new RxBus();

    /**
     * A LinkedHashMap, so send() reaches subscribers in registration order. Keys are matched by
     * the subscriber's equals and hashCode.
     */
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    /**
     * Queues MAIN-mode calls that are sent from other threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus get() {
        return INSTANCE;
    }

    /** Registering an object that is already registered does nothing. */
    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        // Methods declared in superclasses are collected too, until the walk reaches a java.,
        // javax., android. or kotlin. class.
        for (Class<?> c = subscriber.getClass(); c != null && !isPlatformClass(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Annotated methods with two or more parameters are skipped without notice.
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length <= 1) {
                    // setAccessible lets private subscriber methods be called.
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unRegister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void send(int code) {
        send(code, null);
    }

    /** obj goes to subscriber methods that take a parameter; parameterless ones are called without it. */
    public void send(int code, Object obj) {
        // Matches are copied under the lock and delivered after it is released. A subscriber that
        // registers, unregisters or sends from inside its method therefore does not change this
        // round of delivery.
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    // One subscriber can yield several targets if several of its methods carry
                    // this code.
                    if (m.getAnnotation(Subscribe.class).code() == code) {
                        targets.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        for (Object[] t : targets) {
            deliver(t[0], (Method) t[1], obj);
        }
    }

    private void deliver(final Object subscriber, final Method method, final Object obj) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                invoke(subscriber, method, obj);
            }
        };
        switch (method.getAnnotation(Subscribe.class).threadMode()) {
            case MAIN:
                // On the main thread a MAIN call runs at once; from any other thread it is posted
                // and runs after send() returns.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    call.run();
                } else {
                    mainHandler.post(call);
                }
                break;
            case NEW_THREAD:
                // Every NEW_THREAD delivery starts a thread of its own.
                new Thread(call).start();
                break;
            // CURRENT_THREAD runs on the sender's thread before send() moves to the next target.
            default:
                call.run();
        }
    }

    private static void invoke(Object subscriber, Method method, Object obj) {
        try {
            // A parameterless method ignores obj. For a one-parameter method, an obj of the wrong
            // type raises IllegalArgumentException, which is only printed.
            if (method.getParameterTypes().length == 0) {
                method.invoke(subscriber);
            } else {
                method.invoke(subscriber, obj);
            }
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
        } catch (IllegalAccessException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private static boolean isPlatformClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("kotlin.");
    }
}
