/*
 * Reads and updates the checkpoint table through DBManager. The lookups by id and by chapter map
 * rows into Checkpoint beans and turn the isUnlock and isThrough integers into Booleans with == 1.
 * queryMaxId returns the highest id, and each query closes its cursor before returning. Unlike
 * ChaptersService, these methods return null when no cursor comes back.
 */
package com.calbeto.figure.by213.service;

import android.database.Cursor;

import com.calbeto.figure.by213.model.Checkpoint;

import java.util.ArrayList;
import java.util.List;

public class CheckpointService extends DBManager{
	
	
	/**
	 * 根据ID查询关卡
	 * @param _id
	 * @return
	 */
	public Checkpoint queryById(Integer _id){
		Cursor cursor = executeReader("SELECT id,chaptersId,name,imageName,answer,answer_py,type,isUnlock,isThrough FROM checkpoint WHERE id=?", new Object[]{_id});
		if(cursor!=null){
			// Every row fills this one bean, so the last row wins; with no match the bean comes
			// back with every field still null.
			Checkpoint checkpoint = new Checkpoint();
			while (cursor.moveToNext()) {
				checkpoint.setId(cursor.getInt(cursor.getColumnIndex("id")));
				checkpoint.setChaptersId(cursor.getInt(cursor.getColumnIndex("chaptersId")));
				checkpoint.setName(cursor.getString(cursor.getColumnIndex("name")));
				checkpoint.setImageName(cursor.getString(cursor.getColumnIndex("imageName")));
				checkpoint.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
				checkpoint.setAnswer_py(cursor.getString(cursor.getColumnIndex("answer_py")));
				checkpoint.setType(cursor.getString(cursor.getColumnIndex("type")));
				checkpoint.setIsUnlock(cursor.getInt(cursor.getColumnIndex("isUnlock")) == 1);
				checkpoint.setIsThrough(cursor.getInt(cursor.getColumnIndex("isThrough")) == 1);
			}
			cursor.close();
			return checkpoint;
		} 	
		return null;
	}
	/**
	 * 关卡查询，根据章节ID
	 * @param chaptersId
	 * @return
	 */
	public List queryBychaptersId(Integer chaptersId){
		// Only id, name and the two flags are selected, so imageName, answer, answer_py and type
		// stay null on these beans.
		Cursor cursor = executeReader("SELECT id,name,isUnlock,isThrough FROM checkpoint WHERE chaptersId=?", new Object[]{chaptersId});
		if(cursor!=null){
			List list = new ArrayList();
			while (cursor.moveToNext()) {
				Checkpoint checkpoint = new Checkpoint();
				checkpoint.setId(cursor.getInt(cursor.getColumnIndex("id")));
				checkpoint.setName(cursor.getString(cursor.getColumnIndex("name")));
				checkpoint.setIsUnlock(cursor.getInt(cursor.getColumnIndex("isUnlock")) == 1);
				checkpoint.setIsThrough(cursor.getInt(cursor.getColumnIndex("isThrough")) == 1);
				// chaptersId is not selected, so it is copied from the argument.
				checkpoint.setChaptersId(chaptersId);
				list.add(checkpoint);
			}
			cursor.close();
			return list;
		} 
		return null;
	}
	/**
	 * 查询最高关卡
	 * @return
	 */
	public Integer queryMaxId(){
		Cursor cursor = executeReader("SELECT MAX(id) AS m FROM checkpoint", new Object[0]);
		if(cursor!=null){
			Integer m = null;
			while (cursor.moveToNext()) {
				// An aggregate without GROUP BY yields a single row, so this loop runs once.
				m = cursor.getInt(cursor.getColumnIndex("m"));
			}
			cursor.close();
			return m;
		} 
		return null;
	}
	
	/**
	 * 通过关ID更新isUnlock和isThrough
	 * @param checkpoint
	 * @return
	 */
	public Boolean update(Checkpoint checkpoint){
		// Writes both flags in one statement; the bean's other fields are ignored.
		return executeSql("UPDATE checkpoint SET isUnlock=?,isThrough=? WHERE id =?", new Object[]{checkpoint.getIsUnlock(),checkpoint.getIsThrough(),checkpoint.getId()});
	}
}
