/*
 * Declares a documented, runtime-retained annotation for method parameters whose name element has
 * no default, so every use must supply it.
 */
package com.ixlefen.framework.android.qlink.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.PARAMETER})
@Retention(value=RetentionPolicy.RUNTIME)
@Documented
public @interface QLinkParam {
	String name();
}
