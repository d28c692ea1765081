/*
 * A settings entity with a numeric type and a text value, so numbers such as the gold count are
 * stored and compared as strings.
 */
package com.calbeto.figure.by213.model;

public class Config extends BaseEntity {

	private static final long serialVersionUID = 4391827368112094512L;

	//配置类型，1为金币
	private Integer type;
	//配置值
	private String value;

	public Integer getType() {
		return type;
	}
	public String getValue() {
		return value;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setValue(String value) {
		this.value = value;
	}

}
