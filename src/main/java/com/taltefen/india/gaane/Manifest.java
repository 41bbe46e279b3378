/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.taltefen.india.gaane;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.taltefen.india.gaana.gaanaalkayagnik.permission.C2D_MESSAGE";
    }
}
