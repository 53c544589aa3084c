/*
 * Builds a screen of 28 scrollable topic tabs tied to a ViewPager of 28 list pages. onCreateView
 * looks up the menu button and tab strip, fills the tab adapter with labels, wires the menu
 * button, then builds the pager and links it to the tab strip. Tabs and pages are matched only by
 * position, so the add order in initData and in initViewPager must change together.
 */
package com.ixralio.juosatnc.fragment.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.activity.MainActivity;
import com.ixralio.juosatnc.adapter.PagerAdapter;
import com.ixralio.juosatnc.adapter.ScrollTabsAdapter;
import com.ixralio.juosatnc.adapter.TabAdapter;
import com.ixralio.juosatnc.view.ScrollTabView;

public class InfoFragment extends Fragment {

	private TabAdapter tabsAdapter;// 标签栏适配器
	private ViewPager viewPager;// 左右滑动的ViewPager

	private ImageView img_slid_menu;

	private ScrollTabView scrollTabsView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_info, null);

		// initView runs first because initData sets an adapter on scrollTabsView and initEvent
		// adds a listener to img_slid_menu, and both are null until initView assigns them;
		// initViewPager runs last so the tab strip is already filled when it is linked.
		initView(view);
		initData();
		initEvent();
		initViewPager(view);

		return view;
	}

	private void initView(View view) {
		img_slid_menu = (ImageView) view.findViewById(R.id.img_slid_menu);
		scrollTabsView = (ScrollTabView) view.findViewById(R.id.tabs);
	}

	private void initData() {
		// Each add appends one label at the next position, and the label at position n names pager
		// page n, from Android at 0 to 软件人生 at 27.
		tabsAdapter = new ScrollTabsAdapter(getActivity().getApplicationContext(), getActivity());
		tabsAdapter.add("Android");
		tabsAdapter.add("IOS");
		tabsAdapter.add("JAVA");
		tabsAdapter.add("C++");
		tabsAdapter.add("PHP");
		tabsAdapter.add("C#");
		tabsAdapter.add("JQuery");
		tabsAdapter.add("HTML5");
		tabsAdapter.add("JavaScript");
		tabsAdapter.add("SQLServer");
		tabsAdapter.add("Oracle");
		tabsAdapter.add("MySQL");
		tabsAdapter.add("NoSQL");
		tabsAdapter.add("大数据");
		tabsAdapter.add("Html/Css");
		tabsAdapter.add("Swift");
		tabsAdapter.add("敏捷开发");
		tabsAdapter.add("项目与团队");
		tabsAdapter.add("架构设计");
		tabsAdapter.add("面向对象");
		tabsAdapter.add("设计模式");
		tabsAdapter.add("ASP.NET");
		tabsAdapter.add("软件发布");
		tabsAdapter.add("计算机图形学");
		tabsAdapter.add("算法与数据结构");
		tabsAdapter.add("软件测试");
		tabsAdapter.add("求职面试");
		tabsAdapter.add("软件人生");
		scrollTabsView.setAdapter(tabsAdapter);

	}

	private void initEvent() {
		img_slid_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The menu icon calls the static MainActivity.turn2SlidMenu, so no activity
				// instance is looked up here.
				MainActivity.turn2SlidMenu();
			}
		});
	}

	/**
	 * Must run after initView, since its last step uses scrollTabsView. The child fragment manager
	 * is used because each page is a fragment nested inside this one.
	 */
	void initViewPager(View view) {
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
		
		// The page index comes from the order of the addFragment calls. SwiftFragment is the 16th
		// call, index 15, matching the "Swift" tab at index 15.
		pagerAdapter.addFragment(new AndroidFragment());
		pagerAdapter.addFragment(new IOSFragment());
		pagerAdapter.addFragment(new JAVAFragment());
		pagerAdapter.addFragment(new CJJFragment());
		pagerAdapter.addFragment(new PHPFragment());
		pagerAdapter.addFragment(new CshrpFragment());
		pagerAdapter.addFragment(new JQueryFragment());
		pagerAdapter.addFragment(new HTML5Fragment());
		pagerAdapter.addFragment(new JSFragment());
		pagerAdapter.addFragment(new SQLServerFragment());
		pagerAdapter.addFragment(new OracleFragment());
		pagerAdapter.addFragment(new MySQLFragment());
		pagerAdapter.addFragment(new NoSQLFragment());
		pagerAdapter.addFragment(new BigDataFragment());
		pagerAdapter.addFragment(new HCFragment());
		pagerAdapter.addFragment(new SwiftFragment());
		
		// Indices 16 to 20, matching tab labels 16 to 20 in initData.
		pagerAdapter.addFragment(new MinJieFragment());
		pagerAdapter.addFragment(new ProjectFragment());
		pagerAdapter.addFragment(new JiaGouFragment());
		pagerAdapter.addFragment(new ObjectFragment());
		pagerAdapter.addFragment(new DesignFragment());
		
		// Indices 21 to 27, so the pager ends with 28 pages, the same count as the 28 tab labels.
		pagerAdapter.addFragment(new ASPFragment());
		pagerAdapter.addFragment(new SoftFragment());
		pagerAdapter.addFragment(new GraphFragment());
		pagerAdapter.addFragment(new DSFragment());
		pagerAdapter.addFragment(new TestFragment());
		pagerAdapter.addFragment(new InterviewFragment());
		pagerAdapter.addFragment(new SLFragment());
		viewPager.setAdapter(pagerAdapter);

		// Linked only after both the tab labels and the pager adapter are set.
		scrollTabsView.setViewPager(viewPager);
	}
}
