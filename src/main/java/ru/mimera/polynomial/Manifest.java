package ru.mimera.polynomial;

/**
 * Holds this app's permission name, prefixed with its package name.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission which allows only this application to receive its C2DM messages.
         */
        public static final java.lang.String C2D_MESSAGE = "ru.mimera.polynomial.permission.C2D_MESSAGE";
    }
}
