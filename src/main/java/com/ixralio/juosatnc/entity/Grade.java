/*
 * Plain holder for one grade row with six string fields; score and grade are strings too, matching
 * the varchar columns of the grade table, so no numeric parsing happens here, and GradeListAdapter
 * shows each field unchanged.
 */
package com.ixralio.juosatnc.entity;

/**
 * 一条成绩：学年、学期、课程名称、课程性质、学分、成绩
 */
public class Grade {
	private String year;
	private String term;
	private String project;
	private String type;
	private String score;
	private String grade;

	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getTerm() {
		return term;
	}
	public void setTerm(String term) {
		this.term = term;
	}
	public String getProject() {
		return project;
	}
	public void setProject(String project) {
		this.project = project;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
}
