/*
 * Plain bean for one chapters row: its id, its name and an unlock flag. ChaptersService fills it
 * and writes back only its isUnlock column.
 */
package com.calbeto.figure.by213.model;

public class Chapters extends BaseEntity {

	private static final long serialVersionUID = -3008661081853357232L;
	
	//章节名称
	private String name;
	//章节是否解锁
	private Boolean isUnlock;
	
	public Boolean getIsUnlock() {
		return isUnlock;
	}
	public String getName() {
		return name;
	}
	public void setIsUnlock(Boolean isUnlock) {
		this.isUnlock = isUnlock;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
	

}
