package com.welrenor.app;

/**
 * Full permission name, prefixed with the app package com.welrenor.app.
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.welrenor.app.permission.JPUSH_MESSAGE";
    }
}
