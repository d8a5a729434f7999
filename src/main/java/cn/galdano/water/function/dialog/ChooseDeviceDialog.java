/*
 * Shows a two-column grid of the devices along one river of a patrol plan and reports the ones the
 * user picks. setData turns that river's gates, intercept wells, pump stations and storage into
 * RiverInfo entries with type ids 4, 1, 3 and 2. It also records the devices the caller already
 * has. initView hands the entries to the adapter, whose click callback restyles a cell from the
 * entry's choose flag. On submit, onClick gathers chosen entries the caller does not already hold
 * and passes them to the listener set by SetChoseDeviceListener, and both buttons dismiss the
 * dialog.
 */
package cn.galdano.water.function.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.function.adapter.ChooseDeviceAdapter;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.RiverInfo;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseDeviceDialog extends BaseDialog {
    /**
     * May stay null; submit then collects nothing and only dismisses.
     */
    private ChoseDeviceListener choseDeviceListener;
    /**
     * Devices offered in the grid, in the order setData builds them: every gate, then intercept
     * wells, pump stations and storage. The choose flag on each entry is what both the click
     * callback and submit read.
     */
    private List<RiverInfo> choosePatrolerEntiries = new ArrayList<>();
    /**
     * Result list that is cleared and refilled on each submit and passed to the listener as is, so
     * the listener receives this same instance every time.
     */
    private List<RiverInfo> choosedList = new ArrayList<>();
    /**
     * Holds the devices the caller already has. Submit skips entries with the same id and type id
     * so they are not reported again. This list is also only appended to.
     */
    private List<RiverInfo> cheeckInfoList = new ArrayList<>();
    private ChooseDeviceAdapter adapter = new ChooseDeviceAdapter();
    /**
     * Set only in setData and used by initView for the status bar call.
     */
    private Activity activity;
    /**
     * Used for the adapter and for loading drawables and colors in the click callback; set once by
     * the constructor.
     */
    private Context context;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.choose_patroler_rv)
    RecyclerView choose_patroler_rv;

    /**
     * Private, so callers go through the one-argument constructor, which always applies the
     * loadingDialogStyle theme.
     */
    private ChooseDeviceDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    ;

    public ChooseDeviceDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    /**
     * Must run before initView, which reads activity and the entry list. column indexes the plan's
     * river list, so a null plan, data or river list, or a column out of range, makes the chained
     * getters throw. Each call appends to both lists and nothing here clears them, so a second
     * call lists every device twice.
     */
    public void setData(Activity activity, PlanPatrolEntity planPatrolEntity, int column, List<RiverInfo> datasGroup) {
        this.activity = activity;
        if (datasGroup != null && datasGroup.size() > 0) {
            for (int j = 0; j < datasGroup.size(); j++) {
                cheeckInfoList.add(datasGroup.get(j));
            }
        }
        // A null or empty gate list adds nothing; the same guard repeats for each device kind
        // below, so a river with no devices of any kind gives an empty grid.
        if (planPatrolEntity.getData().getRiver().get(column).getGate() != null && planPatrolEntity.getData().getRiver().get(column).getGate().size() > 0) {
            for (int i = 0; i < planPatrolEntity.getData().getRiver().get(column).getGate().size(); i++) {
                RiverInfo infoEntiry = new RiverInfo();
                infoEntiry.setName(planPatrolEntity.getData().getRiver().get(column).getGate().get(i).getName());
                infoEntiry.setId(planPatrolEntity.getData().getRiver().get(column).getGate().get(i).getId());
                infoEntiry.setRiver_id(planPatrolEntity.getData().getRiver().get(column).getGate().get(i).getRiverID());
                // Gates get type id 4. Submit compares type id together with id, so a gate and a
                // pump station that share an id stay separate entries.
                infoEntiry.setType_id(4);
                infoEntiry.setXCoor(planPatrolEntity.getData().getRiver().get(column).getGate().get(i).getXCoor());
                infoEntiry.setYCoor(planPatrolEntity.getData().getRiver().get(column).getGate().get(i).getYCoor());
                choosePatrolerEntiries.add(infoEntiry);
            }
        }
        // Intercept wells take type id 1 and are read with getID rather than the getId used for
        // gates.
        if (planPatrolEntity.getData().getRiver().get(column).getInterceptWell() != null &&
                planPatrolEntity.getData().getRiver().get(column).getInterceptWell().size() > 0) {
            for (int i = 0; i < planPatrolEntity.getData().getRiver().get(column).getInterceptWell().size(); i++) {
                RiverInfo infoEntiry = new RiverInfo();
                infoEntiry.setId(planPatrolEntity.getData().getRiver().get(column).getInterceptWell().get(i).getID());
                infoEntiry.setRiver_id(planPatrolEntity.getData().getRiver().get(column).getInterceptWell().get(i).getRiverID());
                infoEntiry.setType_id(1);
                infoEntiry.setName(planPatrolEntity.getData().getRiver().get(column).getInterceptWell().get(i).getName());
                infoEntiry.setXCoor(planPatrolEntity.getData().getRiver().get(column).getInterceptWell().get(i).getXCoor());
                infoEntiry.setYCoor(planPatrolEntity.getData().getRiver().get(column).getInterceptWell().get(i).getYCoor());
                choosePatrolerEntiries.add(infoEntiry);
            }
        }
        // Pump stations take type id 3.
        if (planPatrolEntity.getData().getRiver().get(column).getPumpStation() != null &&
                planPatrolEntity.getData().getRiver().get(column).getPumpStation().size() > 0) {
            for (int i = 0; i < planPatrolEntity.getData().getRiver().get(column).getPumpStation().size(); i++) {
                RiverInfo infoEntiry = new RiverInfo();
                infoEntiry.setId(planPatrolEntity.getData().getRiver().get(column).getPumpStation().get(i).getID());
                infoEntiry.setRiver_id(planPatrolEntity.getData().getRiver().get(column).getPumpStation().get(i).getRiverID());
                infoEntiry.setType_id(3);
                infoEntiry.setName(planPatrolEntity.getData().getRiver().get(column).getPumpStation().get(i).getName());
                infoEntiry.setXCoor(planPatrolEntity.getData().getRiver().get(column).getPumpStation().get(i).getXCoor());
                infoEntiry.setYCoor(planPatrolEntity.getData().getRiver().get(column).getPumpStation().get(i).getYCoor());
                choosePatrolerEntiries.add(infoEntiry);
            }
        }
        // Storage takes type id 2.
        if (planPatrolEntity.getData().getRiver().get(column).getStorage() != null &&
                planPatrolEntity.getData().getRiver().get(column).getStorage().size() > 0) {
            for (int i = 0; i < planPatrolEntity.getData().getRiver().get(column).getStorage().size(); i++) {
                RiverInfo infoEntiry = new RiverInfo();
                infoEntiry.setId(planPatrolEntity.getData().getRiver().get(column).getStorage().get(i).getID());
                infoEntiry.setRiver_id(planPatrolEntity.getData().getRiver().get(column).getStorage().get(i).getRiverID());
                infoEntiry.setType_id(2);
                infoEntiry.setName(planPatrolEntity.getData().getRiver().get(column).getStorage().get(i).getName());
                infoEntiry.setXCoor(planPatrolEntity.getData().getRiver().get(column).getStorage().get(i).getXCoor());
                infoEntiry.setYCoor(planPatrolEntity.getData().getRiver().get(column).getStorage().get(i).getYCoor());
                choosePatrolerEntiries.add(infoEntiry);
            }
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_choose_patroler_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the activity from setData, so setData has to come first.
        StatusBarUtil.setTransparentForImageView(activity, null);
        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        adapter.setDatas(context, choosePatrolerEntiries);
        // The callback reads the entry's choose flag: when set, the cell gets the outlined
        // background and color55; when clear, the solid background and color56.
        adapter.setOnClickListener(new ChooseDeviceAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView view) {
                if (choosePatrolerEntiries.get(position).isChoose()) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_line));
                    view.setTextColor(context.getResources().getColor(R.color.color55));
                } else {
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_solid));
                    view.setTextColor(context.getResources().getColor(R.color.color56));
                }
            }
        });
        // Two cells per row.
        choose_patroler_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        choose_patroler_rv.setAdapter(adapter);
    }

    @Override
    protected void doNet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.submit_tv:
                // Without a listener nothing is collected, yet the dialog still closes below.
                if (choseDeviceListener != null) {
                    choosedList.clear();
                    for (int i = 0; i < choosePatrolerEntiries.size(); i++) {
                        // Both ids and type ids are compared. Example: if the caller has a gate
                        // with id 5 and chosen gates have ids 5 and 7, only 7 is reported. A pump
                        // station with id 5 is still reported.
                        if (choosePatrolerEntiries.get(i).isChoose() && !isAlreadyChecked(choosePatrolerEntiries.get(i))) {
                            choosedList.add(choosePatrolerEntiries.get(i));
                        }
                    }
                    // The list may be empty when nothing new was chosen; the listener is still
                    // called.
                    choseDeviceListener.choseListener(choosedList);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Linear scan of the caller's devices that returns true at the first entry matching both id
     * and type id, and false for an empty list.
     */
    private boolean isAlreadyChecked(RiverInfo info) {
        for (RiverInfo checked : cheeckInfoList) {
            if (checked.getId() == info.getId() && checked.getType_id() == info.getType_id()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 选择设备监听
     *
     * @param choseDeviceListener
     */
    public void SetChoseDeviceListener(ChoseDeviceListener choseDeviceListener) {
        // Replaces any earlier listener; passing null makes submit only dismiss.
        this.choseDeviceListener = choseDeviceListener;
    }

    /**
     * Receives the chosen devices the caller did not already have, as the dialog's reused result
     * list.
     */
    public interface ChoseDeviceListener {
        void choseListener(List<RiverInfo> datases);
    }
}
