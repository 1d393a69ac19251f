// Stand-in for the chenenyu Router's @InjectParam (not served by Maven Central): marks a field filled from the intent extras by its X$$Router$$ParamInjector.
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectParam {
    /** Extra key; empty means the field's own name. */
    String key() default "";
}
