package com.ixrolix.beehive.util.rxBus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of an object registered on RxBus as the receiver of events with this code. The
 * method takes no parameter, or one parameter that receives the object sent with the code.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * Matched by equality, and several methods may share a code. RUNTIME retention lets RxBus find
     * the annotation by reflection.
     */
    int code();

    /**
     * By default the method runs on the sender's thread.
     */
    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
