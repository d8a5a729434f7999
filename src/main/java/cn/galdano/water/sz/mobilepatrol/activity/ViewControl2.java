/*
 * Builds one inflated card that shows a reported problem's name, code, remark and photo grid for
 * either a device or a surrounding facility. The constructor stores its inputs and then calls
 * initView, which fills the text labels and turns the pics string into a path list for a
 * ShowPhotoAdapter. Callers read the finished card through getLayout and the raw pics string
 * through getPhotoPath.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.mobilepatrol.entity.PatrolProblemInfo;
import cn.galdano.water.sz.facilityoperation.activity.ShowPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewControl2 {
    public static final String TAG = "ViewControl2";
    /**
     * Only used while initView builds the card.
     */
    private Context context;
    private LayoutInflater inflater;
    private ShowPhotoAdapter adapter;
    /**
     * File paths parsed from pics. This list is handed to the adapter, so it is filled before
     * setDatas.
     */
    private List<String> paths;
    private ViewInfo data;
    private int position;

    /**
     * Starts as "" so that, before initView runs, getPhotoPath and the empty check see no photos.
     */
    private String photoPath = "";
    private List<PatrolProblemInfo.DeviceInfo> deviceInfos;
    private List<PatrolProblemInfo.SurInfo> surInfos;

    private LinearLayout layout;

    /**
     * deviceInfos and position must be assigned before initView, because initView compares
     * position with deviceInfos.size(). surInfos is only stored.
     */
    ViewControl2(Context context, ViewInfo data, int position, List<PatrolProblemInfo.DeviceInfo> deviceInfos, List<PatrolProblemInfo.SurInfo> surInfos) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        paths = new ArrayList<>();
        this.position = position;
        this.deviceInfos = deviceInfos;
        this.surInfos = surInfos;
        initView();
    }

    public ViewInfo getData() {
        return data;
    }

    /**
     * Replacing data does not redraw the card, since initView runs only from the constructor.
     */
    public void setData(ViewInfo data) {
        this.data = data;
    }

    /**
     * Inflates with a null parent, so the caller must add the returned layout to a container
     * itself.
     */
    private void initView() {
        layout = (LinearLayout) inflater.inflate(R.layout.addview, null);
        TextView nametv = layout.findViewById(R.id.name_tv);
        TextView codetv = layout.findViewById(R.id.code_tv);
        TextView remarktv = layout.findViewById(R.id.remark_tv);
        RecyclerView recyclerView = layout.findViewById(R.id.recycleview);


        // Devices come first in the combined list. With 2 devices, positions 0 and 1 get device
        // labels and position 2 gets surrounding-facility labels. Both branches read the same
        // ViewInfo fields.
        if (position < deviceInfos.size()) {
            nametv.setText(String.format("设备名称:%s", data.getName()));
            codetv.setText(String.format("设备编号:%s", data.getCode()));
            remarktv.setText(String.format("问题说明:%s", data.getRemark()));
            photoPath = data.getPics();
        } else {
            nametv.setText(String.format("周边名称:%s", data.getName()));
            codetv.setText(String.format("周边编号:%s", data.getCode()));
            remarktv.setText(String.format("问题说明:%s", data.getRemark()));
            photoPath = data.getPics();
        }
        if (!"".equals(photoPath)) {
            // pics is a list like ["a","b"]: strip the brackets, then the quotes of each entry
            String[] photo = photoPath.substring(1, photoPath.length() - 1).split(",");
            for (String aPhoto : photo) {
                // An empty list such as [] gives one empty piece, which is skipped.
                if ("".equals(aPhoto)) {
                    continue;
                }
                // Drops the first and last character of each piece. For example, "a.jpg" with its
                // quotes becomes a.jpg, so ["a.jpg","b.jpg"] yields two paths.
                paths.add(aPhoto.substring(1, aPhoto.length() - 1));
            }
        }
        adapter = new ShowPhotoAdapter(context);
        adapter.setOnClickListener(new ShowPhotoAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                adapter.showPhoto(position);
            }
        });
        adapter.setDatas(context, paths);
        // Shows the photos two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }

    /**
     * Plain holder for one problem's text fields, plus pics, the bracketed, quoted list string
     * that initView parses.
     */
    public static class ViewInfo {
        private String name;
        private String code;
        private String remark;
        private String pics;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }
    }

}
