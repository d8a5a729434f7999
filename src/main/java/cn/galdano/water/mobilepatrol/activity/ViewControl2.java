/*
 * Builds one card view for a reported patrol problem. The constructor stores its inputs and at
 * once calls initView, which fills the name, code and remark labels from a ViewInfo. initView also
 * turns the ViewInfo's pics string into a list of photo paths and shows them in a two-column grid
 * backed by a ShowPhotoAdapter. The position passed in picks the label set: indexes below the size
 * of the device list get the device labels, and the rest get the surrounding-item labels. Callers
 * take the finished view from getLayout and can read back the raw pics string through
 * getPhotoPath.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.mobilepatrol.entity.PatrolProblemInfo;

import java.util.ArrayList;
import java.util.List;

public class ViewControl2 {
    public static final String TAG = "ViewControl2";
    private Context context;
    private LayoutInflater inflater;
    private ViewInfo data;
    /**
     * Index of this card among all cards, compared with deviceInfos.size(). For example, with
     * three devices, indexes 0 to 2 are device cards and 3 onward are surrounding-item cards.
     */
    private int position;
    private List<PatrolProblemInfo.DeviceInfo> deviceInfos;
    private List<PatrolProblemInfo.SurInfo> surInfos;

    private LinearLayout layout;
    /**
     * Photo paths parsed from photoPath in initView and handed to the adapter as its data list.
     */
    private List<String> paths;
    /**
     * Raw pics string copied from data in initView, kept before any parsing.
     */
    private String photoPath="";

    private ShowPhotoAdapter adapter;

    /**
     * Every view is built here, so data, its pics value and deviceInfos must already be set. Data
     * replaced later through setData does not redraw the layout, because only initView reads it.
     */
    ViewControl2(Context context, ViewInfo data, int position, List<PatrolProblemInfo.DeviceInfo> deviceInfos, List<PatrolProblemInfo.SurInfo> surInfos) {
        this.context = context;
        this.data = data;
        inflater= LayoutInflater.from(context);
        paths=new ArrayList<>();
        this.position=position;
        this.deviceInfos=deviceInfos;
        this.surInfos=surInfos;
        initView();
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public ViewInfo getData() {
        return data;
    }

    public void setData(ViewInfo data) {
        this.data = data;
    }

    private void initView() {
        // Inflated with no parent, so the caller must add getLayout() to a container for it to
        // appear.
        layout = (LinearLayout) inflater.inflate
                (R.layout.addview, null);
        TextView name_tv = (TextView) layout.findViewById(R.id.name_tv);
        TextView code_tv = (TextView) layout.findViewById(R.id.code_tv);
        TextView remark_tv = (TextView) layout.findViewById(R.id.remark_tv);
        RecyclerView recycler = (RecyclerView) layout.findViewById(R.id.recycleview);

        if (position<deviceInfos.size()) {
            name_tv.setText(String.format("设备名称:%s", data.getName()));
            code_tv.setText(String.format("设备编号:%s", data.getCode()));
            remark_tv.setText(String.format("问题说明:%s", data.getRemark()));
            photoPath=data.getPics();
        }else {
            name_tv.setText(String.format("周边名称:%s", data.getName()));
            code_tv.setText(String.format("周边编号:%s", data.getCode()));
            remark_tv.setText(String.format("问题说明:%s", data.getRemark()));
            photoPath=data.getPics();
        }

        // Expects a bracketed list of quoted names. The outer pair of characters is stripped, the
        // rest is split on commas, then each piece loses its own first and last character.
        // Example: ["a.jpg","b.jpg"] gives a.jpg and b.jpg. An empty string skips this, and an
        // empty list such as [] leaves paths empty.
        if (!"".equals(photoPath)){
            String substring = photoPath.substring(1, photoPath.length() - 1);
            String[] photoPathFiles = substring.split(",");
            for (String photoPathFile : photoPathFiles) {
                if ("".equals(photoPathFile)) {
                    continue;
                }
                String substring1 = photoPathFile.substring(1, photoPathFile.length() - 1);
                paths.add(substring1);
            }

        }

        adapter=new ShowPhotoAdapter(context);
        // A tap on grid cell n asks the same adapter to show photo n. The listener's parameter
        // shadows the card's own position field.
        adapter.setOnClickListener(new ShowPhotoAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                adapter.showPhoto(position);
            }
        });
        adapter.setDatas(context,paths);
        // Two photos per row.
        recycler.setLayoutManager(new GridLayoutManager(context,2));
        recycler.setAdapter(adapter);
    }

    public String getPhotoPath() {
        return photoPath;
    }
    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }

    /**
     * Plain holder for one problem card's text and its pics string, which initView expects in the
     * bracketed, quoted-list form.
     */
    public static class ViewInfo{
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
