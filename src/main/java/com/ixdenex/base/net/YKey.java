/*
 * Runtime-retained method annotation carrying a required key and default value, whether a request
 * body is needed (true by default), and an HTTP method defaulting to POST.
 */
package com.ixdenex.base.net;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface YKey {
    String value();

    /**
     * 默认值
     */
    String defaultValue();


    /**
     * 是否需要参数体
     */
    boolean hasBody() default true;

    String httpMethod() default "POST";
}
