/*
 * Base for pump-station fragments that reload their data while visible. onCreateView inflates the
 * subclass layout, binds its views and calls initView; onResume loads once and starts a timer that
 * asks handler to call loadPage every five seconds until onPause cancels it. Subclasses send a
 * FAIL message when a request fails, which broadcasts the Blank_VIEW intent.
 */
package cn.galdano.water.aq.pump.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 泵站Fragment
 * 1、实现页面刷新功能
 * 2、如果没有加载成功，发送异常推送信息
 */
public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";
    private Timer timer;
    public int OUTOREFRESH = 1111;//外部刷新
    public int SUCCESS = 123;//网络请求成功
    public int FAIL = -123;//网络请求失败
    public LoadingDialog dialog = null;
    private Unbinder unbinder;
    private Intent mIntent;
    private View mView;
    private Context mContext;
    /**
     * Built without a Looper, so it uses the looper of the thread constructing the fragment; the
     * timer thread posts here so loadPage runs on that thread, not its own. The case labels match
     * SUCCESS, FAIL and OUTOREFRESH.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 123:
                    break;
                case -123:
                    // Falls back to getContext() when init has not run yet.
                    if (mContext == null) {
                        mContext = getContext();
                    }
                    mContext.sendBroadcast(mIntent);//发送异常广播
                    LogUtils.debug(TAG, "连接超时");
                    break;
                case 1111:
                    LogUtils.debug(TAG, "刷新");
                    loadPage();//加载后台数据
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(setLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        init();
        initView(mView);
        return mView;
    }

    protected abstract void initView(View view);

    protected abstract int setLayoutResourceId();

    private void init() {
        mContext = getContext();
        mIntent = new Intent("Blank_VIEW");
        dialog = new LoadingDialog(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPage();
        outRefresh();
        LogUtils.debug(TAG, "onResume():");
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled Timer cannot be rescheduled, which is why outRefresh builds a new one on
        // every resume.
        timer.cancel();//Pause停止刷新页面
        LogUtils.debug(TAG, "onPause():");
    }

    /**
     * 定时刷新页面
     */
    private void outRefresh() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = OUTOREFRESH;
                handler.sendMessage(message);
            }
        };
        // First refresh 5000 ms after resume, then every 5000 ms; the immediate load comes from
        // onResume.
        timer.schedule(timerTask, 5000, 5000);
    }

    /**
     * 页面加载数据和控制
     */
    protected abstract void loadPage();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound views; subclass callbacks that arrive afterwards must check them for
        // null.
        unbinder.unbind();
    }


}
