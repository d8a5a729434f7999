/*
 * List adapter showing, for each Feature, its object id, name and usage type, read from the
 * feature's attributes JSON. Rows are inflated once and reused through a ViewHolder kept in the
 * view's tag. The caller replaces the list with setFeatures and must then call
 * notifyDataSetChanged to refresh.
 */
package cn.galdano.water.query;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.query.entity.Feature;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryAdapter extends BaseAdapter {
    public static final String TAG="QueryAdapter";
    /**
     * Holds whatever list setFeatures last passed (in QueryFragment, the current page), not a
     * copy.
     */
    private List<Feature> features=new ArrayList<>();
    private LayoutInflater inflater;
    public QueryAdapter(Context context){
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return features.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed here; QueryFragment reads the tapped feature from its page helper
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Does not refresh the list on its own; QueryFragment.changeList calls notifyDataSetChanged
     * right after.
     */
    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView=inflater.inflate(R.layout.item_device,parent,false);
            viewHolder.tv1=(TextView)convertView.findViewById(R.id.item_tv_1);
            viewHolder.tv2=(TextView)convertView.findViewById(R.id.item_tv_2);
            viewHolder.tv3=(TextView)convertView.findViewById(R.id.item_tv_3);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        Feature feature=features.get(position);
        String map_str=feature.getAttr();
        // The attributes are parsed into a String map on every bind; numeric JSON values arrive as
        // strings, and a missing key prints as "null", e.g. "id:null".
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        Gson gson=gsonBuilder.create();
        Map<String, String> map = gson.fromJson(map_str, new TypeToken<Map<String, String>>() {}.getType());
        viewHolder.tv1.setText("id:"+map.get("OBJECTID"));
        viewHolder.tv2.setText("名称:"+map.get("Name"));
        // Layers without the 使用性质 attribute show 排水性质 under the same label; if both are missing
        // the row shows "null".
        if(map.get("使用性质")==null){
            viewHolder.tv3.setText("使用性质:"+map.get("排水性质"));
        }else {
            viewHolder.tv3.setText("使用性质:"+map.get("使用性质"));
        }

        return convertView;
    }

    class ViewHolder{
        TextView tv1,tv2,tv3;
    }
}
