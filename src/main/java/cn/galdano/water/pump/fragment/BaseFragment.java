/*
 * Base for screens that inflate a layout, bind its views and poll for data. onCreateView inflates
 * the subclass layout, binds fields and calls initView. onResume loads once and starts a timer
 * whose OUTOREFRESH messages make the shared handler call loadPage again. onPause stops the timer,
 * and onDestroy releases the bindings, so subclasses must expect null view fields after that.
 */
package cn.galdano.water.pump.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
 * 1111自动刷新的值
 * loadpage():抽象的方法子类实现
 * setLayoutResourceId（）
 * initView
 */
public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";
    private View mView;
    private Unbinder unbinder;
    private Context mContext;
    private Timer timer;
    private Intent mIntent;
    /**
     * The handler's case labels are literals, so these values must stay equal to them; changing a
     * field alone stops its message from being handled.
     */
    public int OUTOREFRESH = 1111;//自动刷新的值
    public int SUCCESS = 123;//成功的值
    public int FAIL = -123;//失败的值
    public LoadingDialog dialog=null;

    /**
     * Messages run on the looper of the thread that built this Handler, so timer ticks and failure
     * reports reach loadPage and sendBroadcast off the timer thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -123:
                    if (mContext == null)
                        mContext = getContext();
                    mContext.sendBroadcast(mIntent);
                    LogUtils.debug(TAG, "连接超时");
                    break;
                case 123:
                    break;
                case 1111:
                    LogUtils.debug(TAG, "刷新");
                    loadPage();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(setLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        // init runs after binding and before initView, so mContext, mIntent and the dialog exist
        // during subclass setup.
        init();
        initView(mView);
        return mView;
    }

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
        timer.cancel();
        LogUtils.debug(TAG, "onPause():");
    }

    protected abstract int setLayoutResourceId();

    protected abstract void initView(View view);

    /**
     * 加载页面资源（配置信息及数据）
     */
    protected abstract void loadPage();


    /**
     * 5s 后自动刷新
     */
    private void outRefresh() {

        // Each resume needs a new Timer because a cancelled Timer cannot schedule again; for
        // example, a resume at 0 s loads at once, then ticks at 5 s, 10 s and so on until onPause.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = OUTOREFRESH;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 5 * 1000, 5 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind(); //解除绑定
    }
}
