/*
 * Declares an empty class with no fields or methods.
 */
package com.calvidor.utils;

public class ShowChart {
}
