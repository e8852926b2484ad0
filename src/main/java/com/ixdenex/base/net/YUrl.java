/*
 * Runtime-retained annotation for types or methods that binds them to one UrlEnum service, whose
 * getUrl supplies the environment's base address.
 */
package com.ixdenex.base.net;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface YUrl {
    UrlEnum value();
}
