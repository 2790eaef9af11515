/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.pridarix.Utils;

public class AnimatedImageLoading {
}
