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

/**
 * Hosts the scrolling tab strip and the ViewPager of category pages. Each tab title and its page
 * share one position.
 */
public class InfoFragment extends Fragment {

	private TabAdapter tabsAdapter;// 标签栏适配器
	private ViewPager viewPager;// 左右滑动的ViewPager

	private ImageView img_slid_menu;

	private ScrollTabView scrollTabsView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent the root's layout_* attributes are not applied, and the fragment
		// manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.fragment_info, null);

		// initView must run first because initData and initEvent use the views it looks up.
		// initViewPager runs last, so scrollTabsView already holds its tab adapter when the pager
		// is attached.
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
		// 28 titles, in the same order as the pages added in initViewPager. Adding, removing or
		// moving one here needs the same change there, or tab i labels the wrong page.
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
				// Static call, so the listener holds no reference to the host activity.
				MainActivity.turn2SlidMenu();
			}
		});
	}

	void initViewPager(View view) {
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		// Child fragment manager: the pages are nested inside this fragment and follow its
		// lifecycle.
		PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
		
		// The page index comes from the order of the addFragment calls, not the number in the
		// variable name. SwiftFragment (newsXinxiFragment20) is the 16th call, index 15, matching
		// the "Swift" tab at index 15.
		AndroidFragment newsXinxiFragment1 = new AndroidFragment();
		pagerAdapter.addFragment(newsXinxiFragment1);
		IOSFragment newsXinxiFragment2 = new IOSFragment();
		pagerAdapter.addFragment(newsXinxiFragment2);
		JAVAFragment newsXinxiFragment3 = new JAVAFragment();
		pagerAdapter.addFragment(newsXinxiFragment3);
		CJJFragment newsXinxiFragment4 = new CJJFragment();
		pagerAdapter.addFragment(newsXinxiFragment4);
		PHPFragment newsXinxiFragment5 = new PHPFragment();
		pagerAdapter.addFragment(newsXinxiFragment5);
		CshrpFragment newsXinxiFragment6 = new CshrpFragment();
		pagerAdapter.addFragment(newsXinxiFragment6);
		JQueryFragment newsXinxiFragment7 = new JQueryFragment();
		pagerAdapter.addFragment(newsXinxiFragment7);
		HTML5Fragment newsXinxiFragment8 = new HTML5Fragment();
		pagerAdapter.addFragment(newsXinxiFragment8);
		JSFragment newsXinxiFragment9 = new JSFragment();
		pagerAdapter.addFragment(newsXinxiFragment9);
		SQLServerFragment newsXinxiFragment10 = new SQLServerFragment();
		pagerAdapter.addFragment(newsXinxiFragment10);
		OracleFragment newsXinxiFragment11 = new OracleFragment();
		pagerAdapter.addFragment(newsXinxiFragment11);
		MySQLFragment newsXinxiFragment12 = new MySQLFragment();
		pagerAdapter.addFragment(newsXinxiFragment12);
		NoSQLFragment newsXinxiFragment13 = new NoSQLFragment();
		pagerAdapter.addFragment(newsXinxiFragment13);
		BigDataFragment newsXinxiFragment14 = new BigDataFragment();
		pagerAdapter.addFragment(newsXinxiFragment14);
		HCFragment newsXinxiFragment15 = new HCFragment();
		pagerAdapter.addFragment(newsXinxiFragment15);
		SwiftFragment newsXinxiFragment20 = new SwiftFragment();
		pagerAdapter.addFragment(newsXinxiFragment20);
		
		MinJieFragment newsXinxiFragment16 = new MinJieFragment();
		pagerAdapter.addFragment(newsXinxiFragment16);
		ProjectFragment newsXinxiFragment17 = new ProjectFragment();
		pagerAdapter.addFragment(newsXinxiFragment17);
		JiaGouFragment newsXinxiFragment18 = new JiaGouFragment();
		pagerAdapter.addFragment(newsXinxiFragment18);
		ObjectFragment newsXinxiFragment19 = new ObjectFragment();
		pagerAdapter.addFragment(newsXinxiFragment19);
		DesignFragment newsXinxiFragment21 = new DesignFragment();
		pagerAdapter.addFragment(newsXinxiFragment21);
		
		ASPFragment newsXinxiFragment22 = new ASPFragment();
		pagerAdapter.addFragment(newsXinxiFragment22);
		SoftFragment newsXinxiFragment23 = new SoftFragment();
		pagerAdapter.addFragment(newsXinxiFragment23);
		GraphFragment newsXinxiFragment24 = new GraphFragment();
		pagerAdapter.addFragment(newsXinxiFragment24);
		DSFragment newsXinxiFragment25 = new DSFragment();
		pagerAdapter.addFragment(newsXinxiFragment25);
		TestFragment newsXinxiFragment26 = new TestFragment();
		pagerAdapter.addFragment(newsXinxiFragment26);
		InterviewFragment newsXinxiFragment27 = new InterviewFragment();
		pagerAdapter.addFragment(newsXinxiFragment27);
		SLFragment newsXinxiFragment28 = new SLFragment();
		pagerAdapter.addFragment(newsXinxiFragment28);
		viewPager.setAdapter(pagerAdapter);

		scrollTabsView.setViewPager(viewPager);
	}
}
