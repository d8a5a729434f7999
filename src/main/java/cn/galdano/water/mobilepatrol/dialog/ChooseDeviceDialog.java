/*
 * Shows the devices of one river from a plan entity in a two-column grid, lets the user toggle
 * them, and on submit hands back the chosen ones that are not already present. setData must run
 * first: it records the devices already present and flattens the river's gates, intercept wells,
 * pump stations and storage into RiverInfo2 candidates with type_id 4, 1, 3 and 2. initView wires
 * the adapter and the click styling. onClick filters the chosen candidates against the existing
 * list, calls the listener and then dismisses.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.mobilepatrol.adapter.ChooseDeviceAdapter;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.mobilepatrol.entity.RiverInfo2;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择河道设备
 */
public class ChooseDeviceDialog extends BaseDialog implements View.OnClickListener {
    /**
     * initView dereferences these three views, so they must be assigned before it runs; onClick
     * tells the two text views apart by their ids.
     */
    TextView cancel_tv;
    TextView submit_tv;
    RecyclerView choose_patroler_rv;
    /**
     * Set only by setData and passed to StatusBarUtil in initView.
     */
    private Activity activity;
    /**
     * Kept from the constructor; the item click handler uses it to load drawables and colors.
     */
    private Context context;
    /**
     * Optional; when null, submit only dismisses and reports nothing.
     */
    private ChoseDeviceListener choseDeviceListener;
    //可选择的设备
    private List<RiverInfo2> choosePatrolerEntiries = new ArrayList<>();

    //已选择的设备
    private List<RiverInfo2> choosedList = new ArrayList<>();

    //已存在的设备
    private List<RiverInfo2> cheeckList = new ArrayList<>();

    /**
     * Gets the candidate list in initView; the click handler reads each item's choose state back
     * from the RiverInfo2 entries.
     */
    private ChooseDeviceAdapter adapter = new ChooseDeviceAdapter();

    private ChooseDeviceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ChooseDeviceDialog(Context context) {
        // Applies the loadingDialogStyle theme; the two-argument constructor is private, so every
        // instance gets this theme.
        this(context, R.style.loadingDialogStyle);
    }

    /**
     * Appends to cheeckList and choosePatrolerEntiries without clearing them, so a second call
     * adds the same devices again. patrolerEntities, its data and its river list must be non-null
     * and position must be a valid index, or the chained getters throw. A null or empty riverInfo
     * or device list is simply skipped.
     */
    public void setData(Activity activity, PlanPatrolEntity patrolerEntities, int position, List<RiverInfo2> riverInfo) {
        this.activity = activity;

        // Existing devices are kept only to filter what submit reports; they are not removed from
        // the candidates shown.
        if (riverInfo != null && riverInfo.size() > 0) {
            for (int i = 0; i < riverInfo.size(); i++) {
                cheeckList.add(riverInfo.get(i));
            }
        }

        // Candidates are added in the order gates, intercept wells, pump stations, storage. For
        // example, a river with 2 gates and 1 pump station yields indexes 0 and 1 with type_id 4
        // and index 2 with type_id 3, which are the indexes the adapter passes on click.
        if (patrolerEntities.getData().getRiver().get(position).getGate() != null && patrolerEntities.getData().getRiver().get(position).getGate().size() > 0) {
            for (int i = 0; i < patrolerEntities.getData().getRiver().get(position).getGate().size(); i++) {
                RiverInfo2 info = new RiverInfo2();
                info.setName(patrolerEntities.getData().getRiver().get(position).getGate().get(i).getName());
                info.setId(patrolerEntities.getData().getRiver().get(position).getGate().get(i).getId());
                info.setRiver_id(patrolerEntities.getData().getRiver().get(position).getGate().get(i).getRiverID());
                // type_id together with id is the key isAlreadyChecked matches on, so each
                // category needs a distinct value.
                info.setType_id(4);
                info.setXCoor(patrolerEntities.getData().getRiver().get(position).getGate().get(i).getXCoor());
                info.setYCoor(patrolerEntities.getData().getRiver().get(position).getGate().get(i).getYCoor());
                choosePatrolerEntiries.add(info);
            }
        }

        if (patrolerEntities.getData().getRiver().get(position).getInterceptWell() != null && patrolerEntities.getData().getRiver().get(position).getInterceptWell().size() > 0) {
            for (int i = 0; i < patrolerEntities.getData().getRiver().get(position).getInterceptWell().size(); i++) {
                RiverInfo2 info = new RiverInfo2();
                info.setId(patrolerEntities.getData().getRiver().get(position).getInterceptWell().get(i).getID());
                info.setRiver_id(patrolerEntities.getData().getRiver().get(position).getInterceptWell().get(i).getRiverID());
                info.setType_id(1);
                info.setName(patrolerEntities.getData().getRiver().get(position).getInterceptWell().get(i).getName());
                info.setXCoor(patrolerEntities.getData().getRiver().get(position).getInterceptWell().get(i).getXCoor());
                info.setYCoor(patrolerEntities.getData().getRiver().get(position).getInterceptWell().get(i).getYCoor());
                choosePatrolerEntiries.add(info);
            }
        }

        if (patrolerEntities.getData().getRiver().get(position).getPumpStation() != null && patrolerEntities.getData().getRiver().get(position).getPumpStation().size() > 0) {
            for (int i = 0; i < patrolerEntities.getData().getRiver().get(position).getPumpStation().size(); i++) {
                RiverInfo2 info = new RiverInfo2();
                info.setId(patrolerEntities.getData().getRiver().get(position).getPumpStation().get(i).getID());
                info.setRiver_id(patrolerEntities.getData().getRiver().get(position).getPumpStation().get(i).getRiverID());
                info.setType_id(3);
                info.setName(patrolerEntities.getData().getRiver().get(position).getPumpStation().get(i).getName());
                info.setXCoor(patrolerEntities.getData().getRiver().get(position).getPumpStation().get(i).getXCoor());
                info.setYCoor(patrolerEntities.getData().getRiver().get(position).getPumpStation().get(i).getYCoor());
                choosePatrolerEntiries.add(info);
            }
        }

        if (patrolerEntities.getData().getRiver().get(position).getStorage() != null && patrolerEntities.getData().getRiver().get(position).getStorage().size() > 0) {
            for (int i = 0; i < patrolerEntities.getData().getRiver().get(position).getStorage().size(); i++) {
                RiverInfo2 info = new RiverInfo2();
                info.setId(patrolerEntities.getData().getRiver().get(position).getStorage().get(i).getID());
                info.setRiver_id(patrolerEntities.getData().getRiver().get(position).getStorage().get(i).getRiverID());
                info.setType_id(2);
                info.setName(patrolerEntities.getData().getRiver().get(position).getStorage().get(i).getName());
                info.setXCoor(patrolerEntities.getData().getRiver().get(position).getStorage().get(i).getXCoor());
                info.setYCoor(patrolerEntities.getData().getRiver().get(position).getStorage().get(i).getYCoor());
                choosePatrolerEntiries.add(info);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Uses the activity from setData, so setData must have run before initView is called.
        StatusBarUtil.setTransparentForImageView(activity, null);
        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        // Passes the adapter the list setData filled; onClick later reads isChoose from these same
        // entries.
        adapter.setDatas(context, choosePatrolerEntiries);
        adapter.setOnClickListener(new ChooseDeviceAdapter.OnClickListener() {
            @Override
            public void clickListener(int index, TextView tv) {
                // Styling follows the item's current isChoose: chosen items get the outlined shape
                // with color55, others get the solid shape with color56.
                if (choosePatrolerEntiries.get(index).isChoose()) {
                    tv.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_line));
                    tv.setTextColor(context.getResources().getColor(R.color.color55));
                } else {
                    tv.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_solid));
                    tv.setTextColor(context.getResources().getColor(R.color.color56));
                }
            }
        });
        choose_patroler_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        choose_patroler_rv.setAdapter(adapter);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_choose_patroler_fz;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel dismisses without calling the listener, so no choice is reported.
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.submit_tv:
                // With no listener set, submit skips the filtering and just dismisses.
                if (choseDeviceListener != null) {
                    // choosedList is reused across submits, so it is cleared first; the listener
                    // receives this same list object, which a later submit would clear and refill.
                    choosedList.clear();
                    for (int i = 0; i < choosePatrolerEntiries.size(); i++) {
                        // Matching is by id and type_id, so a device sharing an id with an
                        // existing one of another type is still reported.
                        if (choosePatrolerEntiries.get(i).isChoose() && !isAlreadyChecked(choosePatrolerEntiries.get(i))) {
                            // Example: if cheeckList holds id 5 type 1 and the chosen candidates
                            // are id 5 type 1, id 5 type 3 and id 7 type 4, the result is id 5
                            // type 3 and id 7 type 4.
                            choosedList.add(choosePatrolerEntiries.get(i));
                        }
                    }
                    // Can be called with an empty list when nothing new was chosen.
                    choseDeviceListener.choseListener(choosedList);
                }
                dismiss();
                break;
        }
    }

    /**
     * A linear scan that returns on the first entry matching both id and type_id, so one submit
     * costs up to candidates times existing-devices comparisons.
     */
    private boolean isAlreadyChecked(RiverInfo2 info) {
        for (RiverInfo2 checked : cheeckList) {
            if (checked.getId() == info.getId() && checked.getType_id() == info.getType_id()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Optional; replaces any earlier listener.
     */
    public void SetChoseDeviceListener(ChoseDeviceListener choseDeviceListener) {
        this.choseDeviceListener = choseDeviceListener;
    }

    /**
     * Receives only the chosen devices that were not already in the list given to setData.
     */
    public interface ChoseDeviceListener {
        void choseListener(List<RiverInfo2> choosedList);
    }
}
