/*
 * Plain holder for one timetable cell with four string fields, filled by ParseHtmlUtil.getCourse
 * from the four space-separated parts of a cell in the order name, time, username, address.
 */
package com.ixralio.juosatnc.entity;

/**
 * 一节课：课程名、上课时间、任课老师、上课地点
 */
public class Course {
	private String name;
	private String time;
	private String username;
	private String address;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
}
