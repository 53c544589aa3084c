/*
 * Logs in to the academic system. The login button packs the trimmed account, the password and the
 * login type into a LoginInfo and posts it on a background thread. The reply is always toasted,
 * and only the exact reply 登录成功 stores the student number and names in the config preferences and
 * opens the main screen. Cancel opens the main screen without logging in. The keys written here
 * (l, xh, xm) are the ones CourseFragment reads before fetching the timetable.
 */
package com.ixralio.juosatnc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.net.entity.LoginInfo;
import com.ixralio.juosatnc.net.utils.HttpUtil;
import com.ixralio.juosatnc.utils.DataUtil;

/**
 * 登录教务系统，成功后把学号和姓名存入 config 并回到主界面
 */
public class LoginActivity extends Activity implements View.OnClickListener {

	/** 上下文环境 */
	private Context mContext;
	/** 学号 */
	private EditText login_edit_account;
	/** 密码 */
	private EditText login_edit_pwd;
	/** 登录按钮 */
	private Button btn_login;
	/** 取消按钮 */
	private Button btn_cancel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mContext = this;
		login_edit_account = (EditText) findViewById(R.id.login_edit_account);
		login_edit_pwd = (EditText) findViewById(R.id.login_edit_pwd);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_login.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// Only the account is trimmed; the password is sent exactly as typed.
			LoginInfo loginInfo = new LoginInfo(login_edit_account.getText()
					.toString().trim(), login_edit_pwd.getText().toString(),
					DataUtil.LOGIN_TYPE);
			new LoginAsyncTask().execute(loginInfo);
			break;
		case R.id.btn_cancel:
			turn2MainActivity();
			break;
		default:
			break;
		}
	}

	/**
	 * 跳转到主Activity界面
	 */
	private void turn2MainActivity() {
		startActivity(new Intent(mContext, MainActivity.class));
		finish();
	}

	/**
	 * 异步提交登录表单
	 */
	class LoginAsyncTask extends AsyncTask<LoginInfo, Void, String> {
		private String studentId;

		@Override
		protected String doInBackground(LoginInfo... params) {
			// Kept in a field because onPostExecute receives only the reply string, yet needs the
			// number on success.
			studentId = params[0].getStudentId();
			return HttpUtil.sendPostMethod(DataUtil.CONNECT_URL, params[0],
					"gb2312");
		}

		@Override
		protected void onPostExecute(String result) {
			Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
			if (result.equals("登录成功")) {
				DataUtil.NAME_ID = studentId;
				SharedPreferences.Editor editor = getSharedPreferences("config",
						Context.MODE_PRIVATE).edit();
				// l marks a successful login; xm gets DataUtil.NAME and utf8xm gets
				// DataUtil.UTF8_NAME, as they stand when the reply arrives.
				editor.putBoolean("l", true);
				editor.putString("xh", studentId);
				editor.putString("xm", DataUtil.NAME);
				editor.putString("utf8xm", DataUtil.UTF8_NAME);
				editor.commit();
				turn2MainActivity();
			}
		}
	}
}
