/*
 * Renders one row per product attribute, each with the attribute name and a set of clickable value
 * labels, and records the chosen value per attribute in selectProMap. Each mList entry is a map
 * whose "type" key holds the attribute name and whose "lable" key holds the list of value strings.
 * Labels are built once per row view and share one LabelClickListener per attribute. That listener
 * highlights the clicked label, resets its siblings and stores the choice. getView re-applies the
 * highlight from selectProMap, so a map given to setSelectProMap preselects values when rows are
 * drawn.
 */
package com.dorvelia.onlyde.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.view.MyGroupView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品属性处理
 *
 */
public class ProductAdapter extends BaseAdapter{
	private Context mContext;
	private Handler mHandler;
	private ArrayList<HashMap<String, TextView[]>> mViewList;

    private Drawable drawablePressed;// 标签被选择后选择器背景
    private Drawable drawableNormal;//标签默认背景
    private ArrayList<HashMap<String, Object>> mList;
	/**
	 * Maps attribute name to chosen value text. A later click on the same attribute overwrites the
	 * entry, so the map holds at most one value per attribute.
	 */
	private HashMap<String, String> selectProMap = new HashMap<String, String>();//选择后的属性

	public ProductAdapter(Handler handler, Context context, ArrayList<HashMap<String, Object>> mList) {
		this.mHandler = handler;
		this.mContext = context;
		this.mList = mList;

		mViewList = new ArrayList<HashMap<String, TextView[]>>();//控件集合
		drawableNormal = mContext.getResources().getDrawable(R.drawable.custom_white_5);
	}

	public HashMap<String, String> getSelectProMap() {
		return selectProMap;
	}
	/**
	 * Replaces the map reference instead of merging, so the listeners and getView use the new map
	 * from then on. Rows already drawn only show it after they are rebound.
	 */
	public void setSelectProMap(HashMap<String, String> selectProMap) {
		this.selectProMap = selectProMap;
	}
	@Override
	public int getCount() {
		return mList.size();
	}
	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_shopping_dialog2, null,true);
			holder = new ViewHolder();
			holder.tvPropName = convertView.findViewById(R.id.listView);
			holder.vgPropContents = convertView.findViewById(R.id.listView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		if(mList != null){
			//属性值标签
			ArrayList<String> valList = (ArrayList<String>) mList.get(position).get("lable");
			//属性名
			final String type = (String) mList.get(position).get("type");

			holder.tvPropName.setText(type);
			/********** 以下开始，属性下的标签处理 ***********/
			//控件集合对象
			TextView[] labelViews = null;
			// 查询MyGroupView是否有子view
			int childCount = holder.vgPropContents.getChildCount();
			// Labels are created only when the group is empty, so a recycled row keeps the labels
			// and listeners built for the attribute it first showed.
			if (childCount == 0) {// 没有则添加子view
				labelViews = new TextView[valList.size()];
				for (int i = 0; i < valList.size(); i++) {
					final TextView textView = new TextView(mContext);
					textView.setPadding(25,15,25,15);
					labelViews[i] = textView;
					labelViews[i].setBackgroundResource(R.drawable.custom_white_5);
					labelViews[i].setText(valList.get(i));
					// The index tag set here is replaced by the array tag in the next loop.
					labelViews[i].setTag(i);
					holder.vgPropContents.addView(labelViews[i]);

				}
				for(int j = 0; j < labelViews.length; j++){//给每个标签都绑定监听事件
					// onClick casts this tag back to find the siblings, so every label must carry
					// it before any click.
					labelViews[j].setTag(labelViews);//用TextView[]数组来记录它的兄弟节点，便于操作(比如单选的时候，选中，其他的就变灰色)
					labelViews[j].setOnClickListener(new LabelClickListener(type));//给每个标签绑定监听事件

				}
			}

			// Only a label whose text equals the stored value is recoloured; the others keep
			// whatever background they already had.
			if(selectProMap.get(type) !=null){//为底部的横向标签赋值
				for (int i = 0; i < holder.vgPropContents.getChildCount(); i++) {
					TextView labelView = (TextView) holder.vgPropContents.getChildAt(i);
					if(selectProMap.get(type).equals(labelView.getText().toString())){
						labelView.setBackgroundColor(Color.parseColor("#EE5500"));
						labelView.setTextColor(Color.parseColor("#FFFFFF"));
						selectProMap.put(type, labelView.getText().toString());
					}
				}
			}
		}
		return convertView;
	}
	private class ViewHolder{
		public TextView tvPropName; //属性名
		public MyGroupView vgPropContents;
		public TableLayout tlPropcontents;

	}
	private class LabelClickListener implements View.OnClickListener {
		private String type;
		public LabelClickListener(String type) {
			this.type = type;
		}

		public void onClick(View v) {
			// Example: clicking the second of three labels colours it orange with white text and
			// stores its text under type. The first and third labels go back to the white
			// background with black text. The equals check matches by identity because View keeps
			// Object's equals.
			TextView[] labels = (TextView[]) v.getTag();
			TextView label = (TextView) v;
			for (int i = 0; i < labels.length; i++) {
				if (label.equals(labels[i])) {
					labels[i].setBackgroundColor(Color.parseColor("#EE5500"));
					labels[i].setTextColor(Color.parseColor("#FFFFFF"));
					selectProMap.put(type, labels[i].getText().toString());
				} else {
					labels[i].setBackgroundResource(R.drawable.custom_white_5);
					labels[i].setTextColor(Color.parseColor("#000000"));
				}
			}
		}
	}
}
