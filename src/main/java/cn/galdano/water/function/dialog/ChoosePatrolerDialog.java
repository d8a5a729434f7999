/*
 * Shows a three-column grid of the patrol staff in one group of a patrol plan and reports which of
 * them the user picks. setData finds each user id the group lists in the plan's user list and
 * builds UsersPatrolEntity entries holding user id, group id and name. It also records the user
 * ids the caller already has. initView hands the entries to the adapter and restyles cells from
 * each entry's choose flag. Submit sends the chosen users not already held to the listener set
 * through SetChosePatrolorListener, and both buttons dismiss the dialog.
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
import cn.galdano.water.function.adapter.ChoosePatrolerAdapter;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UsersPatrolEntity;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoosePatrolerDialog extends BaseDialog {
    private ChosePatrolorListener chosePatrolorListener;
    /**
     * Entries in the group's user order; only appended to.
     */
    private List<UsersPatrolEntity> choosePatrolerEntiries = new ArrayList<>();
    private List<UsersPatrolEntity> choosedList = new ArrayList<>();
    /**
     * User ids the caller already holds. Submit checks user id alone, so the group id plays no
     * part. Only appended to.
     */
    private List<Integer> cheeckIdList = new ArrayList<>();
    private ChoosePatrolerAdapter adapter = new ChoosePatrolerAdapter();
    private Activity activity;
    private Context context;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.choose_patroler_rv)
    RecyclerView choose_patroler_rv;

    private ChoosePatrolerDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    };

    public ChoosePatrolerDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    /**
     * Must run before initView, which reads activity and the entry list. colomn indexes the plan's
     * group list and must be in range. Example: a group listing users 3 and 8, with plan users 8,
     * 5 and 3, gives entries for 3 then 8, and user 5 is left out.
     */
    public void setData(Activity activity, PlanPatrolEntity planPatrolEntity, int colomn, List<UsersPatrolEntity> datasGroup) {
        this.activity = activity;
        if (datasGroup != null && datasGroup.size() > 0) {
            for (int j = 0; j < datasGroup.size(); j++) {
                cheeckIdList.add(datasGroup.get(j).getUser_id());
            }
        }
        for (int i = 0; i < planPatrolEntity.getData().getDataGroup().get(colomn).getUsers().size(); i++) {
            for (int j = 0; j < planPatrolEntity.getData().getDatausers().size(); j++) {
                // A listed id with no matching plan user adds nothing; two plan users with the
                // same id both become entries.
                if (planPatrolEntity.getData().getDatausers().get(j).getId() == planPatrolEntity.getData().getDataGroup().get(colomn).getUsers().get(i)) {
                    UsersPatrolEntity infoEntiry=new UsersPatrolEntity();
                    infoEntiry.setUser_id(planPatrolEntity.getData().getDatausers().get(j).getId());
                    infoEntiry.setGroup_id(planPatrolEntity.getData().getDataGroup().get(colomn).getId());
                    infoEntiry.setName(planPatrolEntity.getData().getDatausers().get(j).getName());
                    choosePatrolerEntiries.add(infoEntiry);
                }
            }
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_choose_patroler_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(activity, null);
        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        adapter.setDatas(context, choosePatrolerEntiries);
        adapter.setOnClickListener(new ChoosePatrolerAdapter.OnClickListener() {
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
        // Three cells per row.
        choose_patroler_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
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
                if (chosePatrolorListener != null) {
                    choosedList.clear();
                    for (int i = 0; i < choosePatrolerEntiries.size(); i++) {
                        // Example: the caller holds user 3 and users 3 and 8 are chosen, so only 8
                        // is reported.
                        if (choosePatrolerEntiries.get(i).isChoose() && !cheeckIdList.contains(choosePatrolerEntiries.get(i).getUser_id())) {
                            choosedList.add(choosePatrolerEntiries.get(i));
                        }
                    }
                    // The listener receives the dialog's reused result list, possibly empty.
                    chosePatrolorListener.choseListener(choosedList);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 选择巡查员监听
     *
     * @param chosePatrolorListener
     */
    public void SetChosePatrolorListener(ChosePatrolorListener chosePatrolorListener) {
        // Replaces any earlier listener; with null, submit only dismisses.
        this.chosePatrolorListener = chosePatrolorListener;
    }

    public interface ChosePatrolorListener {
        void choseListener(List<UsersPatrolEntity> datases);
    }
}
