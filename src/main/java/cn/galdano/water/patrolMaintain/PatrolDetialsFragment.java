/*
 * Shows the patrol order's name and remark and the record's creation time. All three are read from
 * the PatrolInfo that PatrolActivity.initFragments puts in the arguments under "patrol".
 */
package cn.galdano.water.patrolMaintain;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

public class PatrolDetialsFragment extends Fragment {
    private static final String TAG = "PatrolDetialsFragment";
    private PatrolInfo patrolInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root gets no layout parameters from a
        // parent here.
        View view = inflater.inflate(R.layout.patrol_fragment_detials, null);

        patrolInfo = getArguments().getParcelable("patrol");
        TextView name_tv = (TextView) view.findViewById(R.id.plan_name_tv);
        TextView start_tv = (TextView) view.findViewById(R.id.plan_start_time);
        TextView end_tv = (TextView) view.findViewById(R.id.plan_end_time);
        TextView order_tv = (TextView) view.findViewById(R.id.order_remark);


        // getPatrolOrder() must return non-null, since both the name and the remark are read from
        // it.
        name_tv.setText(patrolInfo.getPatrolOrder().getName());
        order_tv.setText(patrolInfo.getPatrolOrder().getRemark());
        start_tv.setText(patrolInfo.getCreate_time());
        return view;
    }


}
