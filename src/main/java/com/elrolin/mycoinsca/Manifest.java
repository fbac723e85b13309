package com.elrolin.mycoinsca;

/** Aapt-generated file holding manifest permission names. */
public final class Manifest {

    /**
     * Permission name is built from the package name, so it changes if the package is renamed.
     */
    public static final class permission {
        /** Permission used to allow C2DM messages to be received */
         public static final java.lang.String C2D_MESSAGE="com.elrolin.mycoinsca"+
                 ".permission.C2D_MESSAGE";
    }
}
