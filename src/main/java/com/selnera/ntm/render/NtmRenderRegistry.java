/*
 * Empty initialisation hook; calling init does nothing.
 */
package com.selnera.ntm.render;

public class NtmRenderRegistry {

    public static void init() {
    }

}
