/*
 * Hosts one content frame (R.id.frame_main) and a left sliding menu whose rows each swap a
 * different fragment into that frame. onCreate builds the menu, then picks the first fragment from
 * the intent's "flag" extra. It then binds the menu rows and the login icon, shows the login name
 * from the "config" preferences, and makes this activity the click listener for all of them. The
 * menu is kept in a static field so turn2SlidMenu can toggle it without an instance. Back opens an
 * exit confirmation dialog, and the login icon either warns or hands over to LoginActivity.
 */
package com.ixralio.juosatnc.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.fragment.course.CourseFragment;
import com.ixralio.juosatnc.fragment.forum.PostBarFragment;
import com.ixralio.juosatnc.fragment.grade.GradeFragment;
import com.ixralio.juosatnc.fragment.info.InfoFragment;
import com.ixralio.juosatnc.fragment.news.NewsFragment;
import com.ixralio.juosatnc.fragment.technique.TechFragment;
import com.ixralio.juosatnc.fragment.version.VersionFragment;

/**
 * 带侧边滑动菜单的主Activity
 * 
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Dialog id passed to showDialog and matched in onCreateDialog; the two must use the same
	 * value or no dialog is built.
	 */
	private static final int APP_EXIT = 1;

	/** 侧滑菜单 */
	private static SlidingMenu slidingMenu;
	/** 上下文参数 */
	private Context mContext;
	/** 绩点查询 */
	private RelativeLayout selectGrade;
	/** 课表查询 */
	private RelativeLayout selectCourse;
	/** 教务新闻 */
	private RelativeLayout selectNews;
	/** 校园贴吧 */
	private RelativeLayout select_posrbar;
	/** 技术之窗 */
	private RelativeLayout tech;
	/** 上水资讯 */
	private RelativeLayout info;
	/** 版本字体 */
	private RelativeLayout version;
	/** 登录按钮 */
	private ImageView iv_login;
	/** 显示"未登录界面" */
	private TextView tv_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because the platform rejects
		// window features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// initData must come first: it creates slidingMenu and inflates menu_left, and initView
		// then searches that menu for its rows, so swapping the order would dereference a null
		// slidingMenu.
		initData();
		initView();
		// Writes into tv_id, so it has to follow initView.
		setLoginTvFlag();
		// Attaches listeners to views that initView looked up, so it runs last.
		initEvent();
	}

	/**
	 * Builds the sliding menu and commits the first fragment according to the "flag" extra. "true"
	 * shows NewsFragment, "false" PostBarFragment, "上" InfoFragment and "中" TechFragment. Any
	 * other value, or no extras at all, falls back to GradeFragment. For example, PostbarActivity
	 * returns with flag "false", so the forum list comes back.
	 */
	private void initData() {
		mContext = this;

		// 初始化侧边滑动菜单
		slidingMenu = new SlidingMenu(this);
		/**
		 * LEFT是只有左边有侧边栏, RIGHT是只有右边有侧边栏, LEFT_RIGHT是左右两边都有侧边栏 默认是LEFT
		 */
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setClickable(true);
		// Width of the content strip left visible while the menu is open, read from a dimension
		// resource.
		slidingMenu.setBehindOffsetRes(R.dimen.sliding_menu_offset);
		// TOUCHMODE_MARGIN lets the menu be dragged open only from the screen edge, so swipes
		// inside the fragments are not captured by the menu.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setWillNotDraw(true);
		/** 设置渐变效果 */
		slidingMenu.setFadeEnabled(true);
		// Fade strength between 0 and 1; 0.4 only partly dims the menu while it slides.
		slidingMenu.setFadeDegree(0.4f);
		/** 添加侧滑菜单 */
		slidingMenu.attachToActivity(MainActivity.this,
				SlidingMenu.SLIDING_CONTENT);
		// The menu layout must be set here, before initView looks up its rows through slidingMenu.
		slidingMenu.setMenu(R.layout.menu_left);
		// 动态加载主布局,默认是展示绩点Fragment
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().getString("flag") != null
				&& getIntent().getExtras().getString("flag").equals("true")) {
			NewsFragment selectNewsFragment = new NewsFragment();
			Bundle bundle = new Bundle();
			// 传入HeadTextView的字符串
			bundle.putString("GradeHeadText", "");
			selectNewsFragment.setArguments(bundle);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			// replace discards whatever fragment is in frame_main and adds no back-stack entry;
			// the same holds in every branch below and in the turn2 methods.
			fragmentTransaction.replace(R.id.frame_main, selectNewsFragment);
			fragmentTransaction.commit();
		} else if (getIntent().getExtras() != null
				&& getIntent().getExtras().getString("flag") != null
				&& getIntent().getExtras().getString("flag").equals("false")) {
			PostBarFragment selectGradeFragment = new PostBarFragment();
			Bundle bundle = new Bundle();
			// 传入HeadTextView的字符串
			bundle.putString("GradeHeadText", "");
			selectGradeFragment.setArguments(bundle);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.frame_main, selectGradeFragment);
			fragmentTransaction.commit();
		} else if (getIntent().getExtras() != null
				&& getIntent().getExtras().getString("flag") != null
				&& getIntent().getExtras().getString("flag").equals("上")) {
			InfoFragment selectGradeFragment = new InfoFragment();
			Bundle bundle = new Bundle();
			// 传入HeadTextView的字符串
			bundle.putString("GradeHeadText", "");
			selectGradeFragment.setArguments(bundle);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.frame_main, selectGradeFragment);
			fragmentTransaction.commit();
		} else if (getIntent().getExtras() != null
				&& getIntent().getExtras().getString("flag") != null
				&& getIntent().getExtras().getString("flag").equals("中")) {
			TechFragment selectGradeFragment = new TechFragment();
			Bundle bundle = new Bundle();
			// 传入HeadTextView的字符串
			bundle.putString("GradeHeadText", "");
			selectGradeFragment.setArguments(bundle);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.frame_main, selectGradeFragment);
			fragmentTransaction.commit();
		} else {
			GradeFragment selectGradeFragment = new GradeFragment();
			Bundle bundle = new Bundle();
			// 传入HeadTextView的字符串
			bundle.putString("GradeHeadText", "");
			selectGradeFragment.setArguments(bundle);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.frame_main, selectGradeFragment);
			fragmentTransaction.commit();
		}

	}

	/**
	 * Menu rows are looked up through slidingMenu's view tree, while the login icon and name text
	 * are looked up through the activity's own findViewById.
	 */
	private void initView() {
		// 侧边面板视图条目
		selectGrade = (RelativeLayout) slidingMenu
				.findViewById(R.id.selectGrade);
		selectCourse = (RelativeLayout) slidingMenu
				.findViewById(R.id.selectCourse);
		selectNews = (RelativeLayout) slidingMenu.findViewById(R.id.selectNews);
		select_posrbar = (RelativeLayout) slidingMenu
				.findViewById(R.id.select_posrbar);
		tech = (RelativeLayout) slidingMenu.findViewById(R.id.tech);
		info = (RelativeLayout) slidingMenu.findViewById(R.id.info);
		version = (RelativeLayout) slidingMenu.findViewById(R.id.version);
		// 登录按钮
		iv_login = (ImageView) findViewById(R.id.iv_login);
		// 是否登录提示
		tv_id = (TextView) findViewById(R.id.tv_id);
	}

	/**
	 * 根据是否已经登录来设置TextView的显示文字
	 */
	private void setLoginTvFlag() {
		// Key "l" in the private "config" preferences marks a login. When it is set, "utf8xm"
		// supplies the displayed text, and "未登录" is used if that key is absent; when it is unset,
		// "未登录" is shown directly.
		SharedPreferences sp = getSharedPreferences("config",
				Context.MODE_PRIVATE);
		boolean loginFlag = sp.getBoolean("l", false);
		if (loginFlag) {
			tv_id.setText(sp.getString("utf8xm", "未登录"));
		} else {
			tv_id.setText("未登录");
		}
	}

	/**
	 * All eight views share this activity as their listener, and onClick tells them apart by view
	 * id, so a new menu row needs both a listener here and a case there.
	 */
	private void initEvent() {
		// 绩点查询事件
		selectGrade.setOnClickListener(this);
		// 课表查询事件
		selectCourse.setOnClickListener(this);
		// 教务新闻事件
		selectNews.setOnClickListener(this);
		// 校园贴吧
		select_posrbar.setOnClickListener(this);
		// 技术之窗
		tech.setOnClickListener(this);
		// 上水资讯
		info.setOnClickListener(this);
		// 版本说明
		version.setOnClickListener(this);
		// 登录事件
		iv_login.setOnClickListener(this);
	}

	/** 为Activity注册back 键事件 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Only the first back press (repeat count 0) opens the dialog; key repeats from holding
		// back fall through to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// 退出应用
			this.showDialog(APP_EXIT);
			// Returning true consumes the key, so the default back action of finishing the
			// activity does not run.
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// An id with no matching case returns null, so showDialog shows nothing.
		Dialog dialog = null;
		switch (id) {
		case APP_EXIT: // 退出应用
			// The framework caches the dialog built here for that id, so later
			// showDialog(APP_EXIT) calls reuse it.
			dialog = new AlertDialog.Builder(this)
					.setMessage("是否退出程序?")
					.setTitle("用户退出应用")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Ends the whole app process, not only this activity.
							android.os.Process.killProcess(android.os.Process
									.myPid());
							finish();
						}
					})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).create();
			break;
		}
		return dialog;
	}
	/**
	 * 切换侧边菜单的开关状态
	 */
	public static void turn2SlidMenu() {
		// Acts on whichever MainActivity last ran initData; the static field is null until then,
		// so no caller may use this before a MainActivity has been created.
		slidingMenu.toggle();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 当未登录的时候，跳转到登录界面
		case R.id.iv_login:
			// 获取登录状态
			SharedPreferences sp = getSharedPreferences("config",
					Context.MODE_PRIVATE);
			// Login state is read again on every tap rather than cached, so the check sees the
			// current preference value.
			boolean loginFlag = sp.getBoolean("l", false);
			// 若已经登录，则提示不能重复登录
			if (loginFlag) {
				// The toast is the only effect; the activity stays open.
				Toast.makeText(mContext, "已登录，不能重复登录！", Toast.LENGTH_SHORT)
						.show();
			} else {
				Intent intent = new Intent(mContext, LoginActivity.class);
				startActivity(intent);
				// Closes this screen once LoginActivity has been started, so it is not left
				// beneath it.
				finish();
				break;
			}
			break;
		case R.id.selectGrade:
			turn2SelectGradeFragment();
			break;
		case R.id.selectCourse:
			turn2SelectCourseFragment();
			break;
		case R.id.selectNews:
			turn2SelectNewsFragment();
			break;
		case R.id.select_posrbar:
			turn2SelectPostbarFragment();
			break;
		case R.id.info:
			turn2InfoFragment();
			break;
		case R.id.tech:
			turn2TechFragment();
			break;
		case R.id.version:
			turn2VersionFragment();
			break;
		default:
			break;
		}
	}

	/**
	 * 跳转到GradeFragment(成绩查询)视图
	 */
	private void turn2SelectGradeFragment() {
		// Each turn2 method follows the same steps: it builds a new fragment, passes an empty
		// head-text string, replaces frame_main and closes the menu. The GradeFragment here
		// matches the default chosen in initData.
		GradeFragment selectGradeFragment = new GradeFragment();
		Bundle bundle = new Bundle();
		// 传入HeadTextView的字符串
		bundle.putString("GradeHeadText", "");
		selectGradeFragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame_main, selectGradeFragment);
		fragmentTransaction.commit();
		// 关闭侧边栏
		slidingMenu.toggle(true);
	}

	/**
	 * 跳转到CourseFragment(课表查询)视图
	 */
	private void turn2SelectCourseFragment() {
		// The course fragment receives its empty string under "CourseHeadText", while every other
		// fragment gets "GradeHeadText".
		CourseFragment selectCourseFragment = new CourseFragment();
		Bundle bundle = new Bundle();
		// 传入HeadTextView的字符串
		bundle.putString("CourseHeadText", "");
		selectCourseFragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame_main, selectCourseFragment);
		// toggle(true) animates the menu; these methods run from a tap inside the open menu, so
		// toggling closes it.
		fragmentTransaction.commit();

		// 打开课表查询布局之后,关闭侧边栏
		slidingMenu.toggle(true);
	}

	/**
	 * 跳转到NewsFragment(教务新闻)视图
	 */
	private void turn2SelectNewsFragment() {
		// Same fragment that initData shows for flag "true".
		NewsFragment selectNewFragment = new NewsFragment();
		Bundle bundle = new Bundle();
		// 传入HeadTextView的字符串
		bundle.putString("GradeHeadText", "");
		selectNewFragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame_main, selectNewFragment);
		fragmentTransaction.commit();
		// 关闭侧边栏
		slidingMenu.toggle(true);
	}

	/**
	 * 跳转到PostBarFragment(校园贴吧)视图
	 */
	private void turn2SelectPostbarFragment() {
		// Same fragment that initData shows for flag "false".
		PostBarFragment selectNewFragment = new PostBarFragment();
		Bundle bundle = new Bundle();
		// 传入HeadTextView的字符串
		bundle.putString("GradeHeadText", "");
		selectNewFragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame_main, selectNewFragment);
		fragmentTransaction.commit();
		// 关闭侧边栏
		slidingMenu.toggle(true);
	}
	
	/**
	 * 跳转到InfoFragment(上水资讯)视图
	 */
	private void turn2InfoFragment() {
		// Same fragment that initData shows for flag "上".
		InfoFragment selectNewFragment = new InfoFragment();
		Bundle bundle = new Bundle();
		// 传入HeadTextView的字符串
		bundle.putString("GradeHeadText", "");
		selectNewFragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame_main, selectNewFragment);
		fragmentTransaction.commit();
		// 关闭侧边栏
		slidingMenu.toggle(true);
	}
	/**
	 * 跳转到技术之窗的技术帖子视图
	 */
	private void turn2TechFragment() {
		// Same fragment that initData shows for flag "中".
		TechFragment selectNewFragment = new TechFragment();
		Bundle bundle = new Bundle();
		// 传入HeadTextView的字符串
		bundle.putString("GradeHeadText", "");
		selectNewFragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame_main, selectNewFragment);
		fragmentTransaction.commit();
		// 关闭侧边栏
		slidingMenu.toggle(true);
	}
	/**
	 * 跳转到版本与字体视图
	 */
	private void turn2VersionFragment() {
		// initData has no flag for this fragment, so it is reached only from the menu.
		VersionFragment selectNewFragment = new VersionFragment();
		Bundle bundle = new Bundle();
		// 传入HeadTextView的字符串
		bundle.putString("GradeHeadText", "");
		selectNewFragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame_main, selectNewFragment);
		fragmentTransaction.commit();
		// 关闭侧边栏
		slidingMenu.toggle(true);
	}
}
