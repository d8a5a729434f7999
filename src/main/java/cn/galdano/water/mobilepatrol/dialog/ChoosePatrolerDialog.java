/*
 * Shows the members of one patrol group as a three-column grid of selectable cells and hands newly
 * picked members to a listener. setData turns the plan's group user ids and user records into
 * UsersPatrolEntity rows and remembers the ids chosen earlier. initView gives those rows to the
 * adapter and restyles a cell from its choose flag when tapped. Submit keeps only chosen rows
 * whose ids were not chosen earlier. setData must run before initView, since initView reads the
 * activity and rows it stores.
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
import cn.galdano.water.mobilepatrol.adapter.ChoosePatrolerAdapter;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UsersPatrolEntity;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoosePatrolerDialog extends BaseDialog implements View.OnClickListener{


    TextView cancel_tv;
    TextView submit_tv;
    RecyclerView choose_patroler_rv;

    private Activity activity;

    private Context context;

    /**
     * Grid rows built by setData; each call appends and nothing clears this list.
     */
    private List<UsersPatrolEntity> choosePatrolerEntiries = new ArrayList<>();

    /**
     * The same list object is cleared and refilled on every submit, so a listener that keeps it
     * will see it change.
     */
    private List<UsersPatrolEntity> choosedList = new ArrayList<>();

    /**
     * Ids chosen before the dialog opened; rows with these ids are left out of the submitted
     * result.
     */
    private List<Integer> cheeckIdList = new ArrayList<>();

    private ChoosePatrolerAdapter adapter = new ChoosePatrolerAdapter();

    public ChoosePatrolerDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private ChoosePatrolerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_choose_patroler_fz;
    }



    public void  setData(Activity activity, PlanPatrolEntity planPatrolEntity, int dataGroupPosition, List<UsersPatrolEntity> choosedUsersEntries){

        this.activity = activity;

        // A null or empty earlier selection leaves this list empty, so every chosen row counts as
        // new.
        if (choosedUsersEntries != null && choosedUsersEntries.size()>0){
            for (int i=0;i<choosedUsersEntries.size();i++){
                cheeckIdList.add(choosedUsersEntries.get(i).getUser_id());
            }
        }

        //重新封装选择人数据
        for (int i=0;i<planPatrolEntity.getData().getDataGroup().get(dataGroupPosition).getUsers().size();i++){
            // Each group user id is matched against every user record. With group ids [3, 5] and
            // records [5, 3, 7], rows come out as 3 then 5, in group order. A record listed twice
            // gives two rows, and dataGroupPosition must be a valid group index.
            for (int k=0;k<planPatrolEntity.getData().getDatausers().size();k++){
                if (planPatrolEntity.getData().getDatausers().get(k).getId() == planPatrolEntity.getData().getDataGroup().get(dataGroupPosition).getUsers().get(i)){
                    UsersPatrolEntity usersPatrolEntity = new UsersPatrolEntity();
                    usersPatrolEntity.setUser_id(planPatrolEntity.getData().getDatausers().get(k).getId());
                    // The group id comes from the group, so every row built here carries the same
                    // group id.
                    usersPatrolEntity.setGroup_id(planPatrolEntity.getData().getDataGroup().get(dataGroupPosition).getId());
                    usersPatrolEntity.setName(planPatrolEntity.getData().getDatausers().get(k).getName());
                    choosePatrolerEntiries.add(usersPatrolEntity);
                }
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The activity is the one passed to setData and is still null if setData was never called.
        StatusBarUtil.setTransparentForImageView(activity, null);

        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);

        adapter.setDatas(context, choosePatrolerEntiries);

        adapter.setOnClickListener(new ChoosePatrolerAdapter.OnClickListener() {
            @Override
            public void clickListener(int poition,  TextView textView) {
                // A chosen row gets the solid shape and color56; an unchosen row gets the outlined
                // shape and color55.
                if (choosePatrolerEntiries.get(poition).isChoose()){
                    textView.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_line));
                    textView.setTextColor(context.getResources().getColor(R.color.color55));
                }else{
                    textView.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_solid));
                    textView.setTextColor(context.getResources().getColor(R.color.color56));
                }
            }
        });

        // Three cells per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        choose_patroler_rv.setLayoutManager(gridLayoutManager);
        choose_patroler_rv.setAdapter(adapter);
    }


    private ChosePatrolorListener chosePatrolorListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_tv: {
                // Cancel closes without calling the listener.
                dismiss();
            }
            break;
            case R.id.submit_tv:{
                // Without a listener, no rows are collected and the dialog just closes.
                if (chosePatrolorListener != null){
                    choosedList.clear();
                    for (int i=0;i<choosePatrolerEntiries.size();i++){
                        if (choosePatrolerEntiries.get(i).isChoose()){
                            // For example, earlier ids [3] with rows 3 and 5 chosen give the
                            // listener only [5].
                            if (!cheeckIdList.contains(choosePatrolerEntiries.get(i).getUser_id())){
                                choosedList.add(choosePatrolerEntiries.get(i));
                            }
                        }
                    }
                    chosePatrolorListener.choseListener(choosedList);
                }

                dismiss();
            }
            break;
        }
    }

    public void SetChosePatrolorListener(ChosePatrolorListener chosePatrolorListener){
        this.chosePatrolorListener = chosePatrolorListener;
    }

    public interface ChosePatrolorListener{
        void choseListener(List<UsersPatrolEntity> choosedUserEntities);
    }
}
