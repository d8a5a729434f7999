/*
 * Lets the user choose which function menu entries are shown, by moving them between a "shown"
 * grid and a "hidden" grid. The two adapters read the shared lists checkedMenus and
 * uncheckedMenus, which are loaded from FunctionMenuManager, and the two snapshot lists keep the
 * state from when the screen opened. Tapping "编辑" turns on edit mode, in which each cell shows an
 * add or remove button. Moving an entry flips its show flag in memory only. "完成" asks for
 * confirmation and then saves every entry, while cancel restores both lists and flags from the
 * snapshots.
 */
package cn.galdano.water.home.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.dbflow.FunctionMenu;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class EditMenuActivity extends BaseActivity implements View.OnClickListener {
    public final static String TAG = "EditMenuActivity";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    /**
     * Both adapters are kept in fields because a click in one grid must also refresh the other.
     */
    private Adapter1 adapter1;
    private Adapter2 adapter2;

    private List<FunctionMenu> checkedMenus;//选中的菜单项
    private List<FunctionMenu> uncheckedMenus;//未选中的菜单项
    /**
     * Comes from its own query, separate from the one for checkedMenus, so add and remove clicks
     * leave this list's contents unchanged and cancel and the change check can rely on it.
     */
    private List<FunctionMenu> beforeMenus;//初始进入时的就被选中的菜单项

    private List<FunctionMenu> beforeuncheck;//初始进入时的就没有被选中的菜单项

    /**
     * Both adapters read this while binding, so every change is followed by notifyDataSetChanged
     * on both so the buttons appear or vanish.
     */
    private int flag = 0;// 0:非编辑状态 1:编辑状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_entrance);
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this,null);
    }

    private void initView() {
        // The lists must be loaded before initRecyclerView attaches the adapters, because
        // getItemCount and onBindViewHolder read them.
        initData();
        back.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        initRecyclerView();
    }

    private void initData() {
        // Each getter runs a new database query, so the four fields hold four separate lists.
        checkedMenus = FunctionMenuManager.getInstance().getShowMenu();
        beforeMenus = FunctionMenuManager.getInstance().getShowMenu();
        uncheckedMenus = FunctionMenuManager.getInstance().getUnShowMenu();
        beforeuncheck = FunctionMenuManager.getInstance().getUnShowMenu();
    }

    private void initRecyclerView() {
        // Both grids use 4 columns, which matches the limit of 4 shown entries enforced in
        // Adapter2.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 4));
        adapter1 = new Adapter1();
        recyclerView1.setAdapter(adapter1);
        // DividerItemDecoration orientation 0 is HORIZONTAL and 1 is VERTICAL, so adding both
        // draws lines between columns and between rows.
        recyclerView1.addItemDecoration(new DividerItemDecoration(this, 0));
        recyclerView1.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter2 = new Adapter2();
        recyclerView2.setAdapter(adapter2);
        recyclerView2.addItemDecoration(new DividerItemDecoration(this, 0));
        recyclerView2.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                // Cancel leaves edit mode and puts the back button in its place again.
                ok.setText("编辑");
                flag = 0;
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                cancel.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);

                // Rebuilds the shown list from the snapshot, which drops any entries added or
                // removed during this edit.
                checkedMenus.clear();
                checkedMenus.addAll(beforeMenus);
                // The add and remove buttons changed show flags in memory, so the flag is set
                // again on each snapshot entry.
                for (FunctionMenu menu : beforeMenus) {
                    menu.setShow(true);
                }

                uncheckedMenus.clear();
                uncheckedMenus.addAll(beforeuncheck);
                for (FunctionMenu menu : beforeuncheck) {
                    menu.setShow(false);
                }

                break;
            case R.id.ok:
                // The button label doubles as the mode state: "编辑" means not editing, and any
                // other label means editing, so the click saves.
                if ("编辑".contentEquals(ok.getText())) {
                    ok.setText("完成");
                    flag = 1;
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                    cancel.setVisibility(View.VISIBLE);
                    back.setVisibility(View.GONE);
                } else {
                    // If the shown set equals the one on entry, a toast is shown and nothing is
                    // saved.
                    if(equalList(beforeMenus,checkedMenus)){
                        ToastUtils.showToast("没有修改,无法提交");
                    }else{
                        save();
                    }


                }
                break;
        }
    }

    /**
     * @return true：相同  false:不同
     */
    private boolean equalList(List<FunctionMenu> list1, List<FunctionMenu> list2) {
        // A size check plus containsAll ignores order. For example, indices [1,2,3,4] and
        // [4,3,2,1] count as unchanged. Membership uses the elements' equals method.
        if( list1.size() != list2.size() ){
            return false;
        }else{
            return list1.containsAll(list2);
        }
    }

    private void save() {
        // Nothing is written until the user confirms in the dialog. If the dialog is dismissed,
        // the activity stays in edit mode with the changes still in memory.
        new ConfirmDialog(this).setTitle("确定修改吗？")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        // Every entry in both lists is saved, not just the moved ones, so each
                        // row's show flag matches the list it now sits in.
                        for (int i = 0; i < checkedMenus.size(); i++) {
                            checkedMenus.get(i).save();
                        }
                        for (int i = 0; i < uncheckedMenus.size(); i++) {
                            uncheckedMenus.get(i).save();
                        }
                        flag = 0;
                        adapter1.notifyDataSetChanged();
                        adapter2.notifyDataSetChanged();
                        ok.setText("编辑");
                        // The activity closes after saving, so the edited lists are not reused.
                        finish();
                    }
                }).show();
    }

    // 已选中的菜单项
    class Adapter1 extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(EditMenuActivity.this.getApplication()).inflate(R.layout.item_edit_menu, parent, false);
            RecyclerView.ViewHolder viewHolder = new Holder(view);
            return viewHolder;
        }

        /**
         * Fills a cell of the shown grid with a remove button. Label and icon come from the
         * manager's parallel arrays.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            View itemView = holder.itemView;
            // activityIndex is 1-based, hence the -1. For example, index 4 maps to strings[3],
            // "在线指标", and resIds[3].
            int res = checkedMenus.get(position).getActivityIndex();
            Button button = (Button) itemView.findViewById(R.id.button);
            button.setBackground(EditMenuActivity.this.getResources().getDrawable(R.drawable.remove2));
            // The button is visible only in edit mode (flag 1).
            if (flag == 0) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
            }

            TextView textView = itemView.findViewById(R.id.tv);
            textView.setText(FunctionMenuManager.strings[res - 1]);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, EditMenuActivity.this.getResources().getDrawable(FunctionMenuManager.resIds[res - 1]), null, null);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 取消选中
                    FunctionMenu remove = checkedMenus.get(position);
                    // The entry is moved to the end of the hidden list with its show flag cleared,
                    // but it is not saved yet.
                    remove.setShow(false);
                    uncheckedMenus.add(remove);
                    // Removal uses the position captured at bind time. notifyDataSetChanged
                    // rebinds every row, so later clicks see the updated positions.
                    checkedMenus.remove(position);
                    Adapter1.this.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The cell count always follows the live list, so adds and removes show up after
            // notifyDataSetChanged.
            return checkedMenus.size();
        }

        class Holder extends RecyclerView.ViewHolder {

            public Holder(View itemView) {
                super(itemView);

            }
        }
    }

    // 未选中的菜单项
    class Adapter2 extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(EditMenuActivity.this.getApplication()).inflate(R.layout.item_edit_menu, parent, false);
            RecyclerView.ViewHolder viewHolder = new Holder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            View itemView = holder.itemView;
            // Same 1-based lookup as Adapter1, applied to the hidden list.
            int res = uncheckedMenus.get(position).getActivityIndex();
            Button button = (Button) itemView.findViewById(R.id.button);
            button.setBackground(EditMenuActivity.this.getResources().getDrawable(R.drawable.add2));
            if (flag == 0) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
            }

            TextView textView = itemView.findViewById(R.id.tv);
            textView.setText(FunctionMenuManager.strings[res - 1]);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, EditMenuActivity.this.getResources().getDrawable(FunctionMenuManager.resIds[res - 1]), null, null);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 选中
                    if (checkedMenus.size() == 4) {
                        // When 4 entries are already shown, adding is refused with a toast and
                        // neither list changes.
                        ToastUtils.showToast("最多添加4个");
                    } else {
                        // The entry is moved to the end of the shown list with show set to true.
                        // It is written only when the user confirms in save().
                        FunctionMenu remove = uncheckedMenus.get(position);
                        remove.setShow(true);
                        checkedMenus.add(remove);
                        uncheckedMenus.remove(position);
                        Adapter2.this.notifyDataSetChanged();
                        adapter1.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The number of hidden entries, which shrinks as entries are added to the shown grid.
            return uncheckedMenus.size();
        }

        class Holder extends RecyclerView.ViewHolder {

            public Holder(View itemView) {
                super(itemView);

            }
        }
    }

}
