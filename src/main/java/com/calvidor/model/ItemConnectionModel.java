/*
 * Plain mutable pair of a connection name and a use count; the count defaults to 0 and the name to
 * null until set.
 */
package com.calvidor.model;

public class ItemConnectionModel {
	String connectionName;

	public String getConnectionName() {
		return connectionName;
	}

	public void setConnectionName(String connectionName) {
		this.connectionName = connectionName;
	}

	int numberConnectionUse;

	public int getNumberConnectionUse() {
		return numberConnectionUse;
	}

	public void setNumberConnectionUse(int numberConnectionUse) {
		this.numberConnectionUse = numberConnectionUse;
	}

}
