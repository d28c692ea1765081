/*
 * Reads and updates the chapters table through the connection DBManager opens. Each query maps
 * rows into Chapters beans, turns the stored isUnlock integer into a Boolean, closes its cursor
 * and returns a raw List. When no cursor comes back, the result is an empty list rather than null.
 */
package com.calbeto.figure.by213.service;

import android.database.Cursor;

import com.calbeto.figure.by213.model.Chapters;

import java.util.ArrayList;
import java.util.List;

public class ChaptersService extends DBManager{
	
	
	/**
	 * 查询所有章节
	 * @return
	 */
	public List queryAll(){
		Cursor cursor = executeReader("SELECT id,name,isUnlock FROM chapters", new Object[0]);
		if(cursor!=null){
			List chaptersList = new ArrayList();
			while (cursor.moveToNext()) {
				Chapters chapters = new Chapters();
				chapters.setId(cursor.getInt(cursor.getColumnIndex("id")));
				chapters.setName(cursor.getString(cursor.getColumnIndex("name")));
				// Only a stored 1 counts as unlocked; 0 or any other value gives false.
				chapters.setIsUnlock(cursor.getInt(cursor.getColumnIndex("isUnlock")) == 1);
				chaptersList.add(chapters);
			}
			cursor.close();
			return chaptersList;
		} 
		
		return new ArrayList(0);
	}
	
	/**
	 * 查询所有章节，id大于参数的章节
	 */
	public List queryGtId(Integer _id){
		// Rows come back in ascending id order, so with _id 3 the list starts at chapter 4.
		Cursor cursor = executeReader("SELECT id,name,isUnlock FROM chapters WHERE id > ? ORDER BY id", new Object[]{_id});
		if(cursor!=null){
			List chaptersList = new ArrayList();
			while (cursor.moveToNext()) {
				Chapters chapters = new Chapters();
				chapters.setId(cursor.getInt(cursor.getColumnIndex("id")));
				chapters.setName(cursor.getString(cursor.getColumnIndex("name")));
				chapters.setIsUnlock(cursor.getInt(cursor.getColumnIndex("isUnlock")) == 1);
				chaptersList.add(chapters);
			}
			cursor.close();
			return chaptersList;
		} 
		
		return new ArrayList(0);
	}
	
	
	/**
	 * 更新章节状态
	 * @param chapters
	 * @return
	 */
	public Boolean update(Chapters chapters){
		// Only isUnlock is written; the bean's name is ignored and its id picks the row.
		return executeSql("UPDATE chapters SET isUnlock=? WHERE id=?",new Object[]{chapters.getIsUnlock(),chapters.getId()});
	}
	
}
