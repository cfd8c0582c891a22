package com.calvidor.model;

/**
 * One caller in a usage detail list.
 */
public class CallModel {
}
