/*
 * Marks a type as an environment module with an optional alias, kept in class files only.
 */
package com.garlerix.compile.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Module {

    String alias() default "";
}
