/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.selnera.ntm;

public class LogHelper {
}
