/*
 * Holds preference keys; ISLOGGED is set to false on every sign-out.
 */
package com.calvidor.utils;

/**
 * Keys of the "PrefFile" shared preferences.
 */
public class Constants {
	public static final String ISLOGGED = "isLogged";
	public static final String SESSION_VAR = "session_var";
}
