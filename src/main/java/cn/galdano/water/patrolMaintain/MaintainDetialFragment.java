/*
 * Shows the full record of one plan, read from the "plan" Parcelable in the fragment arguments, as
 * fixed text fields plus four lists. Numeric type and status codes become labels through Constant
 * maps. The car, device, materials and work lists each add one plain TextView line per entry to
 * their own container.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.Constant;

import java.util.List;

public class MaintainDetialFragment extends Fragment{
    private static final String TAG = "PatrolDetialFragment";

    private Plan plan;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Arguments must hold "plan", which MaintainActivity puts there. The view is stored in a field
     * before initView runs, because initView looks up every child through it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.maintain_detial, container, false);
        plan = getArguments().getParcelable("plan");
        initView();
        return view;
    }

    /**
     * Type and status go through lookup maps and the rest is copied as text. The four lists are
     * then filled, each into its own LinearLayout, so the order of these calls does not change the
     * layout.
     */
    private void initView() {
        TextView plan_number = (TextView) view.findViewById(R.id.plan_number);
        TextView planName = (TextView) view.findViewById(R.id.planName);
        TextView planType = (TextView) view.findViewById(R.id.planType);
        TextView planningTime = (TextView) view.findViewById(R.id.planningTime);
        TextView status = (TextView) view.findViewById(R.id.status);
        TextView team = (TextView) view.findViewById(R.id.team);
        TextView remark = (TextView) view.findViewById(R.id.remark);

        plan_number.setText(plan.getPlan_number());
        planName.setText(plan.getName());
        planType.setText(Constant.planTypeMap.get(plan.getType()));
        planningTime.setText(plan.getPlan_time());
        status.setText(Constant.plan_status_map.get(plan.getStatus()));
        remark.setText(plan.getRemark());

        LinearLayout work_content = (LinearLayout) view.findViewById(R.id.work_content);
        LinearLayout device = (LinearLayout) view.findViewById(R.id.device);
        LinearLayout car = (LinearLayout) view.findViewById(R.id.car);
        LinearLayout materials = (LinearLayout) view.findViewById(R.id.materials);

        addCarContent(car);
        addDeviceContent(device);
        addMaterialsContent(materials);
        addWorkContent(work_content);
    }

    /**
     * One line per work item, shaped "(property label)subject label:amount"; a planned amount of
     * 2.5 gives a line ending in ":2.5". A null list leaves the container empty, as in the other
     * three add methods.
     */
    private void addWorkContent(LinearLayout linearLayout) {
        List<PlanWorkContent> content = plan.getContent();
        if (content == null)
            return;

        for (int i = 0; i < content.size(); i++){
            PlanWorkContent workContent = content.get(i);
            int subject = workContent.getSubject();
            double data = workContent.getPlan_work_out();
            int property = workContent.getProperty();
            addTextView(linearLayout, "("+Constant.property.get(property) + ")" + Constant.subject.get(subject) +":"+ data);
        }
    }

    /**
     * One line per material with its type and quantity; a quantity of 3 ends the line in " 数量:3".
     */
    private void addMaterialsContent(LinearLayout linearLayout) {
        List<PlanMaterials> materials = plan.getMaterials();
        if (materials == null)
            return;

        for (int i = 0; i < materials.size(); i++){
            PlanMaterials materials1 = materials.get(i);
            int quantity = materials1.getQuantity();
            addTextView(linearLayout, "类型:" + materials1.getType() +" 数量:"+ quantity);
        }
    }

    /**
     * One line per car, with its type followed by its plate number.
     */
    private void addCarContent(LinearLayout linearLayout) {
        List<PlanCar> car = plan.getCar();
        if (car == null)
            return;

        for (int i = 0; i < car.size(); i ++){
            PlanCar planCar = car.get(i);
            String plate_number = planCar.getPlate_number();
            addTextView(linearLayout, "类型:"+ planCar.getType() + " 车牌:" + plate_number);
        }
    }

    /**
     * Devices use the same line shape as cars: type, then plate number.
     */
    private void addDeviceContent(LinearLayout linearLayout) {
        List<PlanDevice> device = plan.getDevice();
        if (device == null)
            return;

        for (int i = 0; i < device.size(); i ++){
            PlanDevice planDevice = device.get(i);
            String plate_number = planDevice.getPlate_number();
            addTextView(linearLayout, "类型:" + planDevice.getType() + " 车牌:" + plate_number);
        }
    }

    /**
     * Appends a wrap-content TextView built on the hosting activity's context, so it must be
     * called while the fragment is attached, as it is from onCreateView.
     */
    private void addTextView(LinearLayout view, String text){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT
        );
        TextView appendTextView = new TextView(getActivity());
        appendTextView.setLayoutParams(params);
        appendTextView.setText(text);
        view.addView(appendTextView);
    }
}
