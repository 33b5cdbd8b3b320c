/*
 * Declares a documented, runtime-retained annotation for fields with one optional string element,
 * name.
 */
package com.ixlefen.framework.android.qlink.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.FIELD})
@Retention(value=RetentionPolicy.RUNTIME)
@Documented
public @interface QLinkExtra {
	String name() default "";
}
