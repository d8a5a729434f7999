/*
 * Fragment with two controls. The next button tells the listener to go to step 2. The problem text
 * opens ProblemDetailActivity with its current text and, when that activity returns result code 1,
 * shows the returned text. The fields are bound from the layout before initView attaches this
 * fragment as the click handler for both.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;

public class OnsiteFragment extends BaseFragment implements View.OnClickListener {
    private static String TAG = "OnsiteFragment";

    Button next_tv;
    TextView problem_tv;
    /**
     * May stay null, and then taps on the next button do nothing.
     */
    NextListener listener;

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_onsite;
    }

    @Override
    protected void start() {

    }

    public void setListener(NextListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        next_tv.setOnClickListener(this);
        problem_tv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_tv:
                if (listener != null) {
                    listener.next(2);
                }
                break;
            case R.id.problem_tv:
                Intent intent = new Intent(getActivity(), ProblemDetailActivity.class);
                // getText() returns a CharSequence, so the extra is stored as one, and the reply
                // is read back with getStringExtra.
                intent.putExtra("data", problem_tv.getText());
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 1, so a cancelled or any other result leaves the text unchanged.
        if (requestCode == 1 && resultCode == 1) {
            problem_tv.setText(data.getStringExtra("data"));
        }
    }
}
