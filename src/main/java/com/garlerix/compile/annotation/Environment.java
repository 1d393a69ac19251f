/*
 * Marks a field as one environment, with a required URL and an optional flavor, alias, release
 * flag and flavor default; it is kept in class files but not at runtime.
 */
package com.garlerix.compile.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD})
public @interface Environment {

    String flavor() default "";

    /**
     * 环境地址
     *
     * @return 环境地址
     */
    String url();

    /**
     * 环境别名
     *
     * @return 别名
     */
    String alias() default "";

    boolean isRelease() default false;

    /**
     * 渠道默认环境
     */
    String defaultFlavor() default "";

}
