/*
 * Declares a documented annotation for classes, kept at runtime for reflection, whose only element
 * is a string array that defaults to empty.
 */
package com.ixlefen.framework.android.qlink.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.TYPE})
@Retention(value=RetentionPolicy.RUNTIME)
@Documented
public @interface QLinkActivity {
	String[] value() default {};
}
