/*
 * Declares a field annotation kept at runtime, so reflection can read its single string.
 */
package com.prilevex.message.notice.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p> 中文字段注解 </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ChineseName {
    // Required on every use, since no default is declared.
    String value();
}
