/*
 * Shows a list of info entries in a ListView, loaded from a web page and cached in a static field
 * of DataUtil. When the view is created the cached list is bound directly if present. Otherwise
 * ListAsyncTask downloads the page off the UI thread, then parses, caches and binds it on the UI
 * thread. Tapping a row starts InfoActivity with that row's tv_id text and finishes the host
 * activity.
 */
package com.ixralio.juosatnc.fragment.info;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.activity.InfoActivity;
import com.ixralio.juosatnc.adapter.TechListAdapter;
import com.ixralio.juosatnc.net.utils.HttpUtil;
import com.ixralio.juosatnc.utils.DataUtil;
import com.ixralio.juosatnc.utils.ParseInfoHtmlUtil;

public class TestFragment extends Fragment {


    /**
     * The host activity, stored in onAttach. It serves as the toast context and the Intent source,
     * and it is the activity finished after a tap.
     */
    private Activity mContext;
    private TechListAdapter techListAdapter;
    private ListView lv;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_info_android, null);

        initView(view);
        initEvent();
        // testInfoList is static and shared, so after any successful load later views skip the
        // request. initView must run first because initData uses lv.
        if (DataUtil.testInfoList != null) {
            initData();
        } else {
            new ListAsyncTask().execute();
        }
        return view;
    }


    class ListAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPostExecute(String result) {
            // A result equal to this fixed error text becomes a toast with nothing cached, so the
            // download is tried again on the next view creation.
            if (result.equals("网络连接错误")) {
                Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
            } else {
                DataUtil.testInfoList = ParseInfoHtmlUtil.parseInfoAndroid(result);
                initData();
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            // The page is fetched from DataUtil.INFO_TEST and decoded as UTF-8. This runs on a
            // background thread, not the UI thread.
            String result = HttpUtil.sendNewsGetMethod(DataUtil.INFO_TEST, "UTF-8");
            return result;
        }
    }

    /**
     * 初始化要展示的视图
     */
    private void initView(View view) {
        lv = ((ListView) view.findViewById(R.id.lv_info_android));
    }

    /**
     * 填充数据
     */
    private void initData() {
        // The adapter is built with the application context. Each row's click reads the id from
        // that row's tv_id view rather than from its position.
        techListAdapter = new TechListAdapter(mContext.getApplicationContext(), DataUtil.testInfoList);
        lv.setAdapter(techListAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取当前点击的条目对应的id
                String tv_id = ((TextView) view.findViewById(R.id.tv_id)).getText().toString().trim();

                Intent intent = new Intent(mContext, InfoActivity.class);
                //用于页面跳转时传递数据的携带信息包
                Bundle bundle = new Bundle();
                bundle.putString("tv_id", tv_id);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                mContext.finish();
            }
        });
    }

    /**
     * 处理事件监听
     */
    private void initEvent() {
    }
}
