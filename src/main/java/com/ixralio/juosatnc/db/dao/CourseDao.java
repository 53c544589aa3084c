/*
 * Stores a timetable as flat rows of the course table and rebuilds it as groups of seven.
 * addCourse writes each inner list in order, one row per slot, saving an empty slot as a row of
 * four empty strings. selectCourseList reads the rows back in the order the cursor returns them,
 * turns all-empty rows into null entries and closes a group after every seventh row. Both methods
 * first replace the shared static helper with one built from the given context, and each closes
 * its own database handle.
 */
package com.ixralio.juosatnc.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixralio.juosatnc.db.manager.DbOpenHelper;
import com.ixralio.juosatnc.entity.Course;

import java.util.ArrayList;
import java.util.List;

public class CourseDao {
	/**
	 * Shared by both methods and reassigned on every call, so it always reflects the context
	 * passed most recently.
	 */
	private static DbOpenHelper helper = null;
	public static void getDbOpenHelper(Context context) {
		helper = new DbOpenHelper(context);
	}
	/**
	 * 添加课程表
	 */
	public static void addCourse(List<List<Course>> lists, Context context) {
		getDbOpenHelper(context);
		SQLiteDatabase database = null;
		SQLiteStatement liteStatement = null;
		try {
			String sql = "insert into course(name,time,username,address) values(?,?,?,?)";
			database = helper.getWritableDatabase();
			// One compiled statement is reused for every row; each bindString call overwrites the
			// value bound for that slot on the previous row.
			liteStatement = database.compileStatement(sql);
			for (int i = 0; i < lists.size(); i++) {
				List<Course> list = lists.get(i);
				for (int j = 0; j < list.size(); j++) {
					// 空课程以全空字符串的行保存
					if(list.get(j)==null){
						liteStatement.bindString(1,"");
						liteStatement.bindString(2,"");
						liteStatement.bindString(3,"");
						liteStatement.bindString(4,"");
					}else{
						Course course = list.get(j);
						liteStatement.bindString(1,course.getName());
						liteStatement.bindString(2,course.getTime());
						liteStatement.bindString(3,course.getUsername());
						liteStatement.bindString(4,course.getAddress());
					}
					liteStatement.executeInsert();
				}
			}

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
	 * 获取课程表
	 */
	public static List<List<Course>> selectCourseList(Context context) {

		getDbOpenHelper(context);
		List<List<Course>> lists = new ArrayList<List<Course>>();
		String sql = "select * from course";
		SQLiteDatabase database = helper.getReadableDatabase();	
		Cursor cursor = database.rawQuery(sql, null);
		int i = 0;
		List<Course> list = new ArrayList<Course>();
		while (cursor.moveToNext()) {
			// Only cursor columns 1 to 4 are read and column 0 is skipped, so these indexes must
			// line up with name, time, username and address.
			if(cursor.getString(1).equals("")&&cursor.getString(2).equals("")&&cursor.getString(3).equals("")&&cursor.getString(4).equals("")){
				list.add(null);
			}else{
			Course course = new Course();
			course.setName(cursor.getString(1));
			course.setTime(cursor.getString(2));
			course.setUsername(cursor.getString(3));
			course.setAddress(cursor.getString(4));
			list.add(course);
			}
			i++;
			// 每 7 条记录为一组
			if (i % 7 == 0&&i!=0) {
				lists.add(list);
				list = new ArrayList<Course>();
			}
		}
		cursor.close();
		database.close();
		return lists;

	}
}
