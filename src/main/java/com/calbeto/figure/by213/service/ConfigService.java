/*
 * Reads one config row by its type and writes back its value by id, using DBManager for the
 * connection and the transaction.
 */
package com.calbeto.figure.by213.service;

import android.database.Cursor;

import com.calbeto.figure.by213.model.Config;

public class ConfigService extends DBManager{
	
	
  public Config queryByType(Integer type){
    Cursor cursor = executeReader("SELECT id,type,value FROM config WHERE type=?", new Object[]{type});
    if(cursor!=null){
      // Every matching row overwrites the same bean, so the last one wins; with no match it is
      // returned empty rather than null.
      Config config = new Config();
      while (cursor.moveToNext()) {
        config.setId(cursor.getInt(cursor.getColumnIndex("id")));
        config.setType(cursor.getInt(cursor.getColumnIndex("type")));
        config.setValue(cursor.getString(cursor.getColumnIndex("value")));
      }
      cursor.close();
      return config;
    } 
    return null;
  }

  public Boolean update(Config config){
    return executeSql("UPDATE config SET value=? WHERE id=?", new Object[]{config.getValue(),config.getId()});
  }
}
