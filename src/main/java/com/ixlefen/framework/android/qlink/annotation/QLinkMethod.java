/*
 * Declares a runtime-retained annotation for methods; unlike the type annotations, its string
 * array defaults to one element rather than none.
 */
package com.ixlefen.framework.android.qlink.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.METHOD})
@Retention(value=RetentionPolicy.RUNTIME)
@Documented
public @interface QLinkMethod {
	String[] value() default {""};
}
