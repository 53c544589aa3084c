/*
 * Opens the app's SQLite file xxs.db at schema version 1 and, when the file is first created,
 * builds the grade and course tables, whose columns match the fields of Grade and Course.
 */
package com.ixralio.juosatnc.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenHelper extends SQLiteOpenHelper {
	private static int version = 1;
	private static String name = "xxs.db";	

	public DbOpenHelper(Context context) {
		// onCreate runs only when this database file does not exist yet; raising version makes
		// onUpgrade run on existing files instead.
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("-------------5" + db.toString());
		// 创建表
		String sql = "create table grade(_id INTEGER primary key autoincrement NOT NULL,year varchar(10),term varchar(1),project varchar(60),type varchar(12),score varchar(2),grade varchar(3))";
		db.execSQL(sql);
		String sql1 = "create table course(_id INTEGER primary key autoincrement NOT NULL,name varchar(20),time varchar(20),username varchar(10),address varchar(10))";
		db.execSQL(sql1);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql = "alter table person add sex varchar(8)";
		db.execSQL(sql);
	}
}
