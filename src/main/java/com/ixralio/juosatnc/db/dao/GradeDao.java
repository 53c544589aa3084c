/*
 * Persists a list of grade records and reads them back, optionally filtered by year and term, and
 * can also empty a named table. addGrade binds the six string fields of each Grade to one reused
 * insert statement. selectGradeList scans every row and filters in Java rather than in SQL.
 * deleteTable runs an unconditional delete. Each method first replaces the shared static helper
 * with one built from the given context and closes the database when done.
 */
package com.ixralio.juosatnc.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixralio.juosatnc.db.manager.DbOpenHelper;
import com.ixralio.juosatnc.entity.Grade;

import java.util.ArrayList;
import java.util.List;

public class GradeDao {
	private static DbOpenHelper helper = null;
	public static void getDbOpenHelper(Context context) {
		helper = new DbOpenHelper(context);
	}
	/**
	 * 添加成绩
	 */
	public static void addGrade(List<Grade> list, Context context) {
		getDbOpenHelper(context);
		SQLiteDatabase database = null;
		SQLiteStatement liteStatement = null;
		try {
			// The column order here matches cursor indexes 1 to 6 as read in selectGradeList.
			String sql = "insert into grade(year,term,project,type,score,grade) values(?,?,?,?,?,?)";
			database = helper.getWritableDatabase();
			liteStatement = database.compileStatement(sql);
			for (int i = 0; i < list.size(); i++) {
				Grade grade = list.get(i);
				liteStatement.bindString(1,grade.getYear());
				liteStatement.bindString(2,grade.getTerm());
				liteStatement.bindString(3,grade.getProject());
				liteStatement.bindString(4,grade.getType());
				liteStatement.bindString(5,grade.getScore());
				liteStatement.bindString(6,grade.getGrade());
				liteStatement.executeInsert();
			}
			// Prints the size of the input list, not a count of the inserts that succeeded.
			System.out.println("----------"+list.size());
		} catch (Exception e) {
		} finally{
			if(liteStatement != null){
				liteStatement.close();
			}
			if(database != null){
				database.close();
			}
		}
	}
	/**
	 * 获取成绩，year 为空时返回全部
	 */
	public static List<Grade> selectGradeList(String year,String term,Context context) {

		getDbOpenHelper(context);
		List<Grade> list = new ArrayList<Grade>();
		String sql = "select * from grade";
		SQLiteDatabase database = helper.getReadableDatabase();	
		Cursor cursor = database.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			// A Grade is created for every row, but when a filter is set only matching rows are
			// added.
			Grade grade = new Grade();
			// year must not be null. An empty year returns every row and ignores term entirely.
			if(year.equals("")){
				 grade.setYear(cursor.getString(1));
				 grade.setTerm(cursor.getString(2));
				 grade.setProject(cursor.getString(3));
				 grade.setType(cursor.getString(4));
				 grade.setScore(cursor.getString(5));
				 grade.setGrade(cursor.getString(6));
				 list.add(grade);
			}else{
				// Both fields must match exactly as strings. For example, year "2015" with term
				// "1" keeps only rows storing exactly those two values.
				if(cursor.getString(1).equals(year)&&cursor.getString(2).equals(term)){
					grade.setYear(cursor.getString(1));
					grade.setTerm(cursor.getString(2));
					grade.setProject(cursor.getString(3));
					grade.setType(cursor.getString(4));
					grade.setScore(cursor.getString(5));
					grade.setGrade(cursor.getString(6));
					list.add(grade);
				}
			}
		}
		cursor.close();
		database.close();
		return list;

	}

	/**
	 * 删除表格中的全部数据
	 */
	public static void deleteTable(String table,Context context) {
		getDbOpenHelper(context);		
		SQLiteDatabase database = null;
		SQLiteStatement liteStatement = null;
		try {
			// The table name is concatenated into the SQL, and where 1=1 matches every row, so all
			// rows of that table are removed.
			String sql = "delete from "+ table + " where 1=1";
			database = helper.getWritableDatabase();
			liteStatement = database.compileStatement(sql);
			// executeUpdateDelete returns the number of rows removed, which is then printed.
			int i = liteStatement.executeUpdateDelete();
			System.out.println("-------------"+i);
		} catch (Exception e) {
			// The finally block still runs after this return, so the statement and database are
			// closed.
			return;
		}finally{
			if(liteStatement != null){
				liteStatement.close();
			}
			if(database != null){
				database.close();
			}
		}
	}	
}
