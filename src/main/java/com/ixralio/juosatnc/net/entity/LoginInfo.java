/*
 * Immutable login form holding student number, password and login type, set once in the
 * constructor and passed by LoginActivity to HttpUtil.sendPostMethod.
 */
package com.ixralio.juosatnc.net.entity;

/**
 * 登录表单：学号、密码、登录身份
 */
public class LoginInfo {
	private String studentId;
	private String password;
	private String logintype;

	public LoginInfo(String studentId, String password, String logintype) {
		this.studentId = studentId;
		this.password = password;
		this.logintype = logintype;
	}

	public String getStudentId() {
		return studentId;
	}
	public String getPassword() {
		return password;
	}
	public String getLogintype() {
		return logintype;
	}
}
