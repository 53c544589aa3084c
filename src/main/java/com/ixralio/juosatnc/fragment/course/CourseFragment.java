/*
 * Timetable screen. When the view is built, it reads the stored timetable through CourseDao and
 * draws a non-empty result at once. Otherwise, if the config preferences record a login, it
 * restores the student number and name into DataUtil, downloads the timetable in the background,
 * stores it, and draws it from the database. showCourse places cells by pixel margins in a
 * RelativeLayout: a label column on the left, then seven equal day columns. The menu icon hands
 * control to MainActivity.turn2SlidMenu.
 */
package com.ixralio.juosatnc.fragment.course;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.activity.MainActivity;
import com.ixralio.juosatnc.db.dao.CourseDao;
import com.ixralio.juosatnc.entity.Course;
import com.ixralio.juosatnc.net.utils.HttpUtil;
import com.ixralio.juosatnc.utils.DataUtil;
import com.ixralio.juosatnc.utils.ParseHtmlUtil;

import java.util.List;

/**
 * 课表查询：课表存于 course 表，表为空时从教务系统获取，按周一到周日、每两节一行排成网格
 */
public class CourseFragment extends Fragment {

	/** 课程格子的背景，按位置轮换 */
	private static final int[] COURSE_BACKGROUNDS = { R.drawable.course_info_blue,
			R.drawable.course_info_green, R.drawable.course_info_red,
			R.drawable.course_info_yellow };

	private Context mContext;
	private ImageView img_slid_menu;
	private RelativeLayout course_rl;
	private TextView empty;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_course, container, false);
		img_slid_menu = (ImageView) view.findViewById(R.id.img_slid_menu);
		course_rl = (RelativeLayout) view.findViewById(R.id.test_course_rl);
		empty = (TextView) view.findViewById(R.id.test_empty);
		img_slid_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.turn2SlidMenu();
			}
		});

		List<List<Course>> lists = CourseDao.selectCourseList(mContext);
		if (lists.size() != 0) {
			showCourse(lists);
		} else {
			SharedPreferences sp = mContext.getSharedPreferences("config",
					Activity.MODE_PRIVATE);
			if (sp.getBoolean("l", false)) {
				// 请求地址中的学号和姓名取自登录时保存的信息
				DataUtil.NAME_ID = sp.getString("xh", "");
				DataUtil.NAME = sp.getString("xm", "");
				new SelectCourseAsyncTask().execute();
			} else {
				Toast.makeText(mContext, "您还未登入！", Toast.LENGTH_SHORT).show();
			}
		}
		return view;
	}

	/**
	 * 每个内层列表是一行(两节课)的周一到周日，null 为没课
	 */
	private void showCourse(List<List<Course>> lists) {
		// The label column width is taken from the empty view's layout width, so that view needs a
		// fixed pixel width; MATCH_PARENT and WRAP_CONTENT are negative constants.
		int labelWidth = empty.getLayoutParams().width;
		// For a 1080-pixel screen and a 96-pixel label column, each day column is (1080 - 96) / 7
		// = 140 pixels; integer division drops the remaining 4.
		int colWidth = (mContext.getResources().getDisplayMetrics().widthPixels - labelWidth) / 7;
		// 64 dp converted to pixels; at density 3.0 a row is 192 pixels.
		int rowHeight = (int) (64 * mContext.getResources().getDisplayMetrics().density);
		for (int i = 0; i < lists.size(); i++) {
			// Row i covers lessons 2i+1 and 2i+2, so row 0 is labelled 1 and 2, and row 1 is
			// labelled 3 and 4.
			TextView label = newCell((2 * i + 1) + "\n" + (2 * i + 2),
					R.drawable.course_info_light_grey, labelWidth, rowHeight, 0,
					i * rowHeight);
			course_rl.addView(label);
			List<Course> row = lists.get(i);
			for (int j = 0; j < row.size(); j++) {
				Course course = row.get(j);
				if (course != null) {
					// Colors rotate along diagonals: row 1, column 2 gives (1 + 2) % 4 = 3, the
					// yellow background.
					course_rl.addView(newCell(course.getName() + "@"
							+ course.getAddress(), COURSE_BACKGROUNDS[(i + j)
							% COURSE_BACKGROUNDS.length], colWidth, rowHeight,
							labelWidth + j * colWidth, i * rowHeight));
				}
			}
		}
	}

	private TextView newCell(String text, int background, int width,
			int height, int left, int top) {
		TextView cell = new TextView(mContext);
		cell.setText(text);
		cell.setTextSize(12);
		cell.setGravity(Gravity.CENTER);
		cell.setBackgroundResource(background);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, height);
		params.leftMargin = left;
		params.topMargin = top;
		cell.setLayoutParams(params);
		return cell;
	}

	class SelectCourseAsyncTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return HttpUtil.sendSelectCourseGetMethod(DataUtil.SELECT_COURSE,
					"gb2312");
		}

		@Override
		protected void onPostExecute(String res) {
			if (res.equals("网络连接错误")) {
				Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show();
			} else {
				// The parsed rows are saved first and then read back, so the grid drawn is exactly
				// what the table holds.
				CourseDao.addCourse(ParseHtmlUtil.getCourse(res), mContext);
				showCourse(CourseDao.selectCourseList(mContext));
			}
		}
	}
}
