/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixrolix.beehive.utils;

public class ConstantRed {
}
