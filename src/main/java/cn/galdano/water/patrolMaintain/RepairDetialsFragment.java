/*
 * Displays the name, remark and creation time of the RepairInfo passed in its "repair" argument,
 * filling the views each time its layout is inflated.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

public class RepairDetialsFragment extends Fragment {

    private RepairInfo mRepairInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the layout's root params are not applied here and the
        // container sets them when it attaches the view.
        View root = inflater.inflate(R.layout.repair_fragment_detials, null);

        // Read on every view creation, so the host must set the arguments before the pane is first
        // shown; a missing bundle throws.
        mRepairInfo = getArguments().getParcelable("repair");

        TextView name = (TextView) root.findViewById(R.id.plan_name_tv);
        TextView create_time = (TextView) root.findViewById(R.id.plan_start_time);
        TextView update_time = (TextView) root.findViewById(R.id.plan_end_time);
        TextView remark = (TextView) root.findViewById(R.id.order_remark);


        name.setText(mRepairInfo.getName());
        remark.setText(mRepairInfo.getRemark());
        create_time.setText(mRepairInfo.getCreate_time());


        return root;
    }

}
