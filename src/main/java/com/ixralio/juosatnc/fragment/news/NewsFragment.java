/*
 * Builds the news screen: a scrolling tab strip above a ViewPager of six news list fragments, plus
 * an image button that opens the slide menu. onCreateView runs initView first, because the later
 * steps use the views it looks up. It then fills the tab adapter with titles, wires the menu
 * button, and builds the pager and links it to the tab strip. Each page is a separate child
 * fragment that loads and stores its own list.
 */
package com.ixralio.juosatnc.fragment.news;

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

public class NewsFragment extends Fragment {
    // views
    private ScrollTabView scrollTabsView;
    private ViewPager viewPager;
    private ImageView img_slid_menu;
    // adapter
    private TabAdapter tabsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, null);
        initView(view);
        initData();
        initEvent();
        initViewPager(view);
        return view;

    }

    /**
     * Only the menu image and the tab strip are looked up here; the ViewPager is found in
     * initViewPager.
     */
    private void initView(View view) {
        img_slid_menu = (ImageView) view.findViewById(R.id.img_slid_menu);
        scrollTabsView = (ScrollTabView) view.findViewById(R.id.tabs);
    }

    private void initData() {
        // The adapter is given both the application context and the activity.
        tabsAdapter = new ScrollTabsAdapter(getActivity().getApplicationContext(), getActivity());
        // Six titles are added in the same order as the six pages in initViewPager, so the nth
        // title sits with the nth page; adding, removing or moving one means changing both lists
        // the same way.
        tabsAdapter.add("最新热点");
        tabsAdapter.add("信息工程系");
        tabsAdapter.add("经管系");
        tabsAdapter.add("建资系");
        tabsAdapter.add("机电系");
        tabsAdapter.add("文理系");
        scrollTabsView.setAdapter(tabsAdapter);
    }

    private void initEvent() {
        img_slid_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called statically on MainActivity, with no reference to this fragment or its
                // activity.
                MainActivity.turn2SlidMenu();
            }
        });
    }

    void initViewPager(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // Uses the child fragment manager, so the page fragments are owned by this fragment rather
        // than by the activity.
        PagerAdapter pagerAdapter = new PagerAdapter(
                getChildFragmentManager());

        pagerAdapter.addFragment(new PointFragment());
        pagerAdapter.addFragment(new XinXiFragment());
        pagerAdapter.addFragment(new JinGuanFragment());
        pagerAdapter.addFragment(new JianZiFragment());
        pagerAdapter.addFragment(new JiDianFragment());
        pagerAdapter.addFragment(new WenLiFragment());

        viewPager.setAdapter(pagerAdapter);
        // Linked only after the pager has its adapter, so the tab strip is attached to a pager
        // that already holds all six pages.
        scrollTabsView.setViewPager(viewPager);
    }
}
