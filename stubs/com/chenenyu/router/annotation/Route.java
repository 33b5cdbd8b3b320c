// Stand-in for chenenyu Router 1.2.x (not served here): the route annotation.
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Routes of an Activity or Fragment: full URLs ({@code welrenor://X}, {@code http://welrenor.com/X},
 * {@code fragment.welrenor://X}) or bare names matched literally.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String[] value();
}
