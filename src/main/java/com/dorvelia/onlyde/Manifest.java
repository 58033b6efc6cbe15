/*
 * Holds the custom permission name string used for push messages.
 */
package com.dorvelia.onlyde;

public final class Manifest {
    public  static final class permission{
        public static final String JPUSH_MESSAGE = "com.dorvelia.onlyde.permission.JPUSH_MESSAGE";
    }
}
