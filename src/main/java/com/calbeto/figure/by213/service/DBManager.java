/*
 * Base for the services: each instance opens its own SQLite connection, runs parameterized queries
 * and wraps each write in a transaction.
 */
package com.calbeto.figure.by213.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calbeto.figure.by213.utils.Utils;

public class DBManager {
	private SQLiteDatabase db;  
	private Cursor cursor;
    public DBManager(){
        // DB_PATH ends with a slash, so plain concatenation forms the file path.
        db = SQLiteDatabase.openOrCreateDatabase(Utils.DB_PATH+Utils.DB_NAME, null);
    }
    
    public void closeDB(){  
        db.close();  
    } 

	protected Cursor executeReader(String sql,Object[] args){
		if(args!=null){
			String[] collectionArgs = new String[args.length];
			for(int i=0;i<args.length;i++){
				// rawQuery takes only string arguments, so each value goes through toString.
				collectionArgs[i]=args[i].toString();
			}
			cursor = db.rawQuery(sql,collectionArgs);
		}
		return cursor;
	}
	
	protected Boolean executeSql(String sql,Object[] args){
		db.beginTransaction();
		// Here the arguments stay objects, and Android binds a Boolean as 1 or 0, which matches
		// the == 1 checks on read.
		db.execSQL(sql, args);
		db.setTransactionSuccessful();
		db.endTransaction();
		return true;
	}
}
