package com.BrasaVan.WebServices.ecgw_webservice;

/**
 * Base of the objects the ecgw service returns.
 */
public class WSObject {
}
