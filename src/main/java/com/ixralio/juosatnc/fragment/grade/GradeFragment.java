/*
 * Shows a student's grades. They are fetched from the grade service as an HTML table and kept in a
 * local grade table, which later searches read. onCreateView wires the views, and then initData
 * decides whether to fetch: it does so when the user is logged in and the table is empty, or when
 * the saved fetch date is stale. selectGrade runs SelectGradeAsyncTask, whose page goes through
 * parseGrade into handler. handler stores the first fetched list and sets isSelectGrade, and after
 * that the search button queries the table by the year and term the spinners wrote into DataUtil.
 * A message object of a lone space means no grades.
 */
package com.ixralio.juosatnc.fragment.grade;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.activity.MainActivity;
import com.ixralio.juosatnc.adapter.GradeListAdapter;
import com.ixralio.juosatnc.adapter.SpinnerArrayAdapter;
import com.ixralio.juosatnc.db.dao.GradeDao;
import com.ixralio.juosatnc.entity.Grade;
import com.ixralio.juosatnc.net.utils.HttpUtil;
import com.ixralio.juosatnc.utils.DataUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GradeFragment extends Fragment {

	private Context mContext;
	private ListView listView;
	private Spinner spin_year, spin_term;
	private ImageView img_slid_menu, img_search;
	private String[] list_year, list_term;
	private ArrayAdapter<String> adapter_year, adapter_term;
	private GradeListAdapter adapter;
	/**
	 * False while the first fetch is running. The search button refuses to query until handler
	 * stores the fetched rows and sets this back to true.
	 */
	private boolean isSelectGrade = true;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so initData and the listeners can use this context
		// for preferences, toasts and the DAO.
		mContext = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_grade, container, false);
		initView(view);
		initData();
		initEvent();
		return view;
	}

	private void initView(View view) {
		listView = (ListView) view.findViewById(R.id.lv);
		spin_year = (Spinner) view.findViewById(R.id.spin_year);
		spin_term = (Spinner) view.findViewById(R.id.spin_term);
		img_slid_menu = (ImageView) view.findViewById(R.id.img_slid_menu);
		img_search = (ImageView) view.findViewById(R.id.img_search);
	}

	private void initData() {
		// 初始化Year Spinner
		list_year = getResources().getStringArray(R.array.spin_year);
		adapter_year = new SpinnerArrayAdapter(mContext, list_year);
		spin_year.setAdapter(adapter_year);
		spin_year.setOnItemSelectedListener(new SpinnerSelectedYearListener());
		spin_year.setVisibility(View.VISIBLE);
		// 初始化Term Spinner
		list_term = getResources().getStringArray(R.array.spin_term);
		adapter_term = new SpinnerArrayAdapter(mContext, list_term);
		spin_term.setAdapter(adapter_term);
		spin_term.setOnItemSelectedListener(new SpinnerSelectedTermListener());
		spin_term.setVisibility(View.VISIBLE);

		SharedPreferences sp = mContext
				.getSharedPreferences("config", Activity.MODE_PRIVATE);
		// Date.getYear counts from 1900 and getMonth counts from 0, so these give the calendar
		// year and a month from 1 to 12.
		int year = new Date().getYear() + 1900;
		int month = new Date().getMonth() + 1;
		// Only a logged-in user (preference flag "l") gets the first fetch, and only while the
		// local table holds no rows.
		if (sp.getBoolean("l", false)) {
			DataUtil.YEAR = "";
			if (GradeDao.selectGradeList("", "", mContext).size() == 0) {
				isSelectGrade = false;
				SharedPreferences.Editor editor = sp.edit();
				// The fetch date is committed before the staleness check below, so that check
				// reads the current year and month and does not delete and fetch a second time.
				editor.putInt("year", year);
				editor.putInt("mouth", month);
				editor.commit();
				selectGrade();
			}
		}
		// Refresh when the grades were stored this year more than 3 months ago, or in an earlier
		// year more than 2 months ago. For example, stored 2015/5 with now 2015/9 gives 9 - 5 = 4,
		// so it refreshes. With nothing stored, both values read as now and neither branch holds.
		if ((sp.getInt("year", year) == year && month - sp.getInt("mouth", month) > 3)
				|| (year - sp.getInt("year", year) > 0 && 12 * (year - sp.getInt("year", year))
						+ month - sp.getInt("mouth", month) > 2)) {
			// 删除grade表
			DataUtil.YEAR = "";
			DataUtil.TERM = "";
			DataUtil.NAME_ID = sp.getString("xh", "00000000");
			DataUtil.NAME = sp.getString("xm","张三");
			// Dropping the stale rows lets the empty check below start a new fetch, which queries
			// with the saved "xh" and "xm" preferences.
			GradeDao.deleteTable("grade", mContext);
			if (GradeDao.selectGradeList("", "", mContext).size() == 0) {
				isSelectGrade = false;
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("year", year);
				editor.putInt("mouth", month);
				editor.commit();
				selectGrade();
			}
		}
	}

	private void initEvent() {
		// 跳转侧滑栏
		img_slid_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.turn2SlidMenu();
			}
		});
		// 查询
		img_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SharedPreferences sp = mContext.getSharedPreferences("config",
						Activity.MODE_PRIVATE);
				if (sp.getBoolean("l", false)) {
					// Searching is refused when the year or term still equals the fixed text
					// compared here, when the user is not logged in, or while the first fetch is
					// still running.
					if (!DataUtil.YEAR.equals("请选择学年")
							&& !DataUtil.TERM.equals("学期")) {
						if (isSelectGrade) {
							List<Grade> ls = GradeDao.selectGradeList(DataUtil.YEAR,
									DataUtil.TERM, mContext);
							if (ls.size() == 0) {
								// A lone space tells handler that no rows matched, and handler
								// shows a toast for it.
								Message msg = new Message();
								msg.obj = " ";
								handler.sendMessage(msg);
							} else {
								Message msg = new Message();
								msg.obj = ls;
								handler.sendMessage(msg);
							}
						} else {
							Toast.makeText(GradeFragment.this.mContext,
									"稍等片刻,正在初始化数据...", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(GradeFragment.this.mContext, "选择的格式不对！",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(GradeFragment.this.mContext, "您还未登入！",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Any object that is not the lone-space marker is taken to be a List of Grade.
			if (msg.obj.toString().equals(" ")) {
				Toast
						.makeText(GradeFragment.this.mContext, "暂时无成绩可查询！",
								Toast.LENGTH_SHORT).show();
			} else {
				List<Grade> ls = (List<Grade>) msg.obj;
				// An empty local table means this list is the first fetch result, so it is stored
				// rather than shown and searching is enabled. Otherwise the list is a search
				// result and goes into a new adapter.
				if (GradeDao.selectGradeList("", "", mContext).size() == 0) {
					GradeDao.addGrade(ls, mContext);
					isSelectGrade = true;
				} else {
					adapter = new GradeListAdapter(GradeFragment.this.mContext,
							ls);
					listView.setAdapter(adapter);
				}
			}
		}
	};

	class SpinnerSelectedYearListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View v, int arg2,
				long arg3) {
			// The selected text goes into the shared DataUtil field, which the search button reads
			// when clicked.
			DataUtil.YEAR = list_year[arg2];
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}

	class SpinnerSelectedTermListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View v, int arg2,
				long arg3) {
			// The term is kept the same way as the year, in a DataUtil field read later by the
			// search button.
			DataUtil.TERM = list_term[arg2];
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}

	/**
	 * Reads the table with id Datagrid1; a page without it counts as no grades. Its first tr is a
	 * header and is skipped. Every data row needs at least 9 cells; cells 0, 1, 3, 4, 6 and 8 are read.
	 */
	public void parseGrade(String res) {
		Document doc = Jsoup.parse(res);
		List<Grade> lms = new ArrayList<Grade>();

		Element tab_elmt = doc.getElementById("Datagrid1");
		Elements trs = tab_elmt == null ? new Elements() : tab_elmt.getElementsByTag("tr");

		// More than one tr means at least one data row follows the header. A header-only table, or
		// no table at all, is reported as no grades.
		if (trs.size() > 1) {
			for (int i = 1; i < trs.size(); i++) {
				Element titleTr = trs.get(i);
				Elements tds = titleTr.getElementsByTag("td");
				Element td_year, td_term, td_project, td_type, td_score, td_grade;
				td_year = tds.get(0);
				td_term = tds.get(1);
				td_project = tds.get(3);
				td_type = tds.get(4);
				td_score = tds.get(6);
				td_grade = tds.get(8);

				Grade grade = new Grade();
				grade.setYear(td_year.text());
				grade.setTerm(td_term.text());
				grade.setProject(td_project.text());
				grade.setType(td_type.text());
				grade.setScore(td_score.text());
				grade.setGrade(td_grade.text());
				lms.add(grade);
			}
			// The list goes through handler rather than being used here, so the store-or-show
			// choice lives in one place.
			Message msg = new Message();
			msg.obj = lms;
			handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.obj = " ";
			handler.sendMessage(msg);
		}
	}

	public void selectGrade() {
		// 查询成绩的请求参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("xh", DataUtil.NAME_ID);
		map.put("xm", DataUtil.NAME);
		// gnmkdm is a fixed request code, sent along with the xh and xm values taken from
		// DataUtil.
		map.put("gnmkdm", "N121605");
		new SelectGradeAsyncTask().execute(map);
	}

	class SelectGradeAsyncTask extends
			AsyncTask<Map<String, String>, Void, String> {

		@Override
		protected void onPostExecute(String res) {
			// A result equal to the fixed error text is shown as a toast and not parsed, so
			// nothing is stored and isSelectGrade stays false.
			if (res.equals("网络连接错误")) {
				Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show();
			} else {
				parseGrade(res);
			}
		}

		@Override
		protected String doInBackground(Map<String, String>... params) {
			// Runs off the main thread. Only the three expected keys are copied, then posted to
			// DataUtil.SELECT_GRADE with gb2312 encoding.
			Map<String, String> map = params[0];
			Map<String, String> map2 = new HashMap<String, String>();
			map2.put("xh", map.get("xh"));
			map2.put("xm", map.get("xm"));
			map2.put("gnmkdm", map.get("gnmkdm"));
			String res = HttpUtil.sendSelectGradePostMethod(DataUtil.SELECT_GRADE, map2, "gb2312");
			return res;
		}

	}

}
