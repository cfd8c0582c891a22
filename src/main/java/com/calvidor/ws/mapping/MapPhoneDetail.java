package com.calvidor.ws.mapping;

/**
 * The mapped getPhoneDetails reply kept by DataManager.
 */
public class MapPhoneDetail {
}
