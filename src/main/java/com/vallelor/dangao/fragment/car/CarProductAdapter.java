/*
 * Binds the shared cart list to rows showing picture, name, quantity, price and extras. Each row's
 * delete, minus and plus taps become calls on CarFragment's static methods by row position, so the
 * fragment makes every change to the list and its totals.
 */
package com.vallelor.dangao.fragment.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.vallelor.dangao.fragment.home.ProductItem;
import com.qicaishishang.dangaoyuding.R;

import java.util.List;

public class CarProductAdapter extends BaseAdapter {

	private List<ProductItem> list;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	private Context context;

	/**
	 * Keeps the caller's list reference, so changes made by CarFragment appear once
	 * notifyDataSetChanged runs; the context is kept for the delete dialog.
	 */
	public CarProductAdapter(Context context, List<ProductItem> list) {
		this.list = list;
		this.context = context;
		bitmapUtils = new BitmapUtils(context);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when an earlier item is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ProductItem item = list.get(position);

		Holder holder;
		// Row views are looked up once, when a row is first inflated, and stored in its tag; a
		// recycled row reuses them without new lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_car_product, null);
			holder = new Holder();
			holder.headIv = (ImageView) convertView.findViewById(R.id.iv_car_product_head);
			holder.nameTv = (TextView) convertView.findViewById(R.id.tv_car_product_name);
			holder.numberTv = (TextView) convertView.findViewById(R.id.tv_car_product_number);
			holder.fujiaTv = (TextView) convertView.findViewById(R.id.tv_car_product_fujia);
			holder.priceTv = (TextView) convertView.findViewById(R.id.tv_car_product_price);
			holder.delIv = (ImageView) convertView.findViewById(R.id.iv_product_del);
			holder.addIv = (ImageView) convertView.findViewById(R.id.iv_product_add);
			holder.deleteTv = (TextView) convertView.findViewById(R.id.tv_car_product_delete);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		bitmapUtils.display(holder.headIv, item.getLitpic());
		holder.nameTv.setText("名称：" + item.getProname());
		holder.numberTv.setText(item.getNumber()+"");
		holder.priceTv.setText(item.getPrice()+"");
		holder.fujiaTv.setText("附加：" + item.getFujiashow());
		
		// Listeners are set again on every bind because rows are recycled; each one captures this
		// call's position, so a reused row acts on the item it now shows.
		holder.deleteTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CarFragment.deleteProduct(position, context);
				
			}
		});
		
		holder.delIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CarFragment.delNumber(position);
			}
		});
		holder.addIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CarFragment.addNumber(position);
			}
		});

		return convertView;
	}

	class Holder{
		//头部
		private ImageView headIv;
		//名称
		private TextView nameTv;
		//数量
		private TextView numberTv;
		//附加
		private TextView fujiaTv;
		//金额
		private TextView priceTv;
		
		//删除
		private TextView deleteTv;
		//减加
		private ImageView delIv;
		private ImageView addIv;
		
		
	}
}
