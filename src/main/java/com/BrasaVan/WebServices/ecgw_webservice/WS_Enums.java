/*
 * An empty class with no fields or methods.
 */
package com.BrasaVan.WebServices.ecgw_webservice;

public class WS_Enums {

}
