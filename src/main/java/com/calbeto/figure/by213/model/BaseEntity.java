/*
 * Serializable base giving each model its Integer id, which the services read from and match on
 * the id column.
 */
package com.calbeto.figure.by213.model;

import java.io.Serializable;

public class BaseEntity  implements Serializable {

	private static final long serialVersionUID = 5953664890584954218L;
	
	protected Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
