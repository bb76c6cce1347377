/*
 * Runs the shopping cart screen. The cart contents, running totals and the views that show them
 * live in static fields, so the row adapter and other screens can add, remove or re-count items
 * through static methods without holding this fragment. Changes normally end in changeTotalPrice,
 * which re-sums the list and refreshes the totals row. On creation the fragment also asks the
 * server for festival info; the answer sets isjr and decides whether the festival price line is
 * shown.
 */
package com.vallelor.dangao.fragment.car;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.vallelor.dangao.basetools.LogTagTools;
import com.vallelor.dangao.basetools.URLString;
import com.vallelor.dangao.fragment.home.ProductItem;
import com.vallelor.dangao.main.MainActivity;
import com.vallelor.dangao.orderabout.TianXieDingDanActivity;
import com.qicaishishang.dangaoyuding.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarFragment extends Fragment {

	/**
	 * Static so the static cart methods can reach them; onDestroyView may set them to null, so
	 * code that runs after the view is gone has to check them first, as changeTotalPrice does.
	 */
	public static LinearLayout noneLl;
	public static TextView allPriceTv;

	private View allView;
	private ListView listView;
	/**
	 * Shared by every instance and kept when the view is rebuilt; the adapter holds this same list
	 * object, so edits show after notifyDataSetChanged.
	 */
	public static List<ProductItem> list;
	private static CarProductAdapter adapter;
	private TextView jixuTv;
	private TextView nextTv;
	private Button goonBn;

	public static TextView jieriPriceTv;
	private TextView jierinameTv;
	private static LinearLayout jieriLl;

	// 是否是节日
	public static int isjr = 0;

	// 总价格
	public static int allprice = 0;

	// 要预定的价格
	public static int ydprice = 0;

	private String proid;// 商品编号
	private int num;// 数量
	private String fujia;// 附加商品编号

	private BitmapUtils bitmapUtils;
	private HttpUtils httpUtils;
	private Gson gson;
	private ProgressDialog progressDialog;
	private String userid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		allView = inflater.inflate(R.layout.fragment_main_car, container, false);
		allPriceTv = (TextView) allView.findViewById(R.id.tv_car_total);
		listView = (ListView) allView.findViewById(R.id.lv_car_product);
		noneLl = (LinearLayout) allView.findViewById(R.id.ll_none_product);
		jixuTv = (TextView) allView.findViewById(R.id.tv_car_jixu);
		nextTv = (TextView) allView.findViewById(R.id.tv_car_next);
		goonBn = (Button) allView.findViewById(R.id.bn_car_goon);
		jixuTv.setOnClickListener(listener);
		nextTv.setOnClickListener(listener);
		goonBn.setOnClickListener(listener);
		jieriLl = (LinearLayout) allView.findViewById(R.id.ll_jieri_all);
		jierinameTv = (TextView) allView.findViewById(R.id.tv_jieri_name);
		jieriPriceTv = (TextView) allView.findViewById(R.id.tv_jieri_price);

		// Must run before getJieRiPost, which shows the progress dialog and uses the HTTP client
		// and Gson that initView creates.
		initView();
		getJieRiPost();
		return allView;
	}

	private void initView() {
		httpUtils = new HttpUtils();
		bitmapUtils = new BitmapUtils(getActivity());
		gson = new Gson();
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("请稍候...");
		progressDialog.setCancelable(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (list == null) {
			list = new ArrayList<ProductItem>();
		}

		adapter = new CarProductAdapter(getActivity(), list);
		listView.setAdapter(adapter);

		if (list.size() != 0) {
			noneLl.setVisibility(View.GONE);
		} else {
			noneLl.setVisibility(View.VISIBLE);
		}

	}

	// OnClickListener
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_car_jixu:// 继续选购
			case R.id.bn_car_goon:
				// 回到主页
				((MainActivity) getActivity()).changeIndex(0);
				break;
			case R.id.tv_car_next:// 下一步
				Intent intent = new Intent(getActivity(),
						TianXieDingDanActivity.class);
				startActivity(intent);
				break;
			}
		}
	};

	/**
	 * 
	 * 添加产品
	 * 
	 */
	public static void addProduct(ProductItem product, Context context) {

		if (list == null) {
			list = new ArrayList<ProductItem>();
		}
		// 如果购物车中没有
		if (!list.contains(product)) {
			list.add(product);
			Toast.makeText(context, "加入购物车成功", Toast.LENGTH_SHORT).show();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
				if (noneLl.getVisibility() == View.VISIBLE) {
					noneLl.setVisibility(View.GONE);
				}
			}
			changeTotalPrice();
			// 购物车数量加一
			MainActivity.addNumber();
		} else {
			Toast.makeText(context, "不能重复添加", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 
	 * 删除产品
	 * 
	 */
	public static void deleteProduct(final int position, Context context) {
		// The position is fixed when the dialog opens. The badge is lowered by the item's whole
		// quantity before removal, while getNumber can still be read; an item with number 3 lowers
		// it by 3.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("提示");
		dialog.setMessage("确定要从购物车中删除该商品吗？");
		dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 改变购物车数量
				MainActivity.deleteNumber(list.get(position).getNumber());
				// 移除集合里指定
				list.remove(position);
				// 刷新adapter
				adapter.notifyDataSetChanged();
				// 改变总价
				changeTotalPrice();
				if (list.size() == 0) {
					noneLl.setVisibility(View.VISIBLE);
				}
			}
		});
		dialog.setNegativeButton("取消", null);
		dialog.show();

	}

	/**
	 * The totals are only recomputed here while the adapter exists; otherwise onResume recomputes
	 * them when the cart page comes back.
	 */
	public static void addNumber(int position) {
		int number = list.get(position).getNumber();
		list.get(position).setNumber(number + 1);
		MainActivity.addNumber();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			changeTotalPrice();
		}
	}

	public static void delNumber(int position) {
		int number = list.get(position).getNumber();
		// Quantity never drops below 1 through this button; at 1 the tap does nothing, and
		// removing the item goes through deleteProduct.
		if (number != 1) {
			list.get(position).setNumber(number - 1);
			MainActivity.deleteNumber(1);
			if (adapter != null) {
				adapter.notifyDataSetChanged();
				changeTotalPrice();
			}
		}
	}

	/**
	 * 改变总价
	 */
	public static void changeTotalPrice() {
		// Both totals are reset and summed from scratch rather than adjusted. Items (number 2,
		// price 30) and (number 1, price 50) give allprice 2*30 + 1*50 = 110.
		allprice = 0;
		ydprice = 0;
		for (ProductItem i : list) {
			allprice += i.getNumber() * i.getPrice();
		}

		if (allPriceTv != null) {
			// 当前总价
			allPriceTv.setText(allprice + "元");
		}
		// The festival total uses each item's ydprice instead of price and is only summed while
		// isjr is 1; otherwise ydprice stays 0 and the row is hidden.
		if (isjr == 1) {
			for (ProductItem i : list) {
				ydprice += i.getNumber() * i.getYdprice();
			}
			if (jieriPriceTv != null) {
				jieriPriceTv.setText(ydprice + "元");
				jieriLl.setVisibility(View.VISIBLE);
			}
		} else {
			if (jieriLl != null) {
				jieriLl.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		changeTotalPrice();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// 放开静态的视图和adapter，不留住旧的Activity（已换上新购物车页的不动）
		if (allPriceTv == allView.findViewById(R.id.tv_car_total)) {
			noneLl = null;
			allPriceTv = null;
			adapter = null;
			jieriPriceTv = null;
			jieriLl = null;
		}
	}

	/*
	 * 请求是否为节日
	 */
	private void getJieRiPost() {
		// Posts an empty map, which Gson writes as {}, in the jsonstr form field; both callbacks
		// cancel the dialog shown here.
		progressDialog.show();
		Map<String, Object> map = new HashMap<String, Object>();

		RequestParams params = new RequestParams();
		params.addBodyParameter("jsonstr", gson.toJson(map));

		httpUtils.send(HttpRequest.HttpMethod.POST, URLString.IS_JIERI,
				params, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(allView.getContext(), "网络请求失败",
								Toast.LENGTH_SHORT).show();
						if (progressDialog.isShowing()) {
							progressDialog.cancel();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						LogTagTools.logShuChu("**节日节日*****" + responseInfo.result);

						JSONObject jb;

						try {
							jb = new JSONObject(responseInfo.result);
							// Expects an integer isjr and strings jrname and jrdate, so jrname X
							// and jrdate Y label the row as X(Y):. A missing key or a non-JSON
							// body throws JSONException, which is only printed and may leave the
							// totals stale, but the lines after the catch still close the progress
							// dialog.
							if (jb.getInt("isjr") == 1) {
								isjr = 1;
								jierinameTv.setText(jb.getString("jrname") + "("
										+ jb.getString("jrdate") + "):");
								changeTotalPrice();
							} else {
								isjr = 0;
								changeTotalPrice();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						if (progressDialog.isShowing()) {
							progressDialog.cancel();
						}
					}
				});

	}

	/*
	 * 发送空参数的请求
	 */
	private void addCarPost() {

		progressDialog.show();
		Map<String, Object> map = new HashMap<String, Object>();

		RequestParams params = new RequestParams();
		params.addBodyParameter("jsonstr", gson.toJson(map));

		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, URLString.USER_LOGIN, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(allView.getContext(), "请求发送失败",
								Toast.LENGTH_SHORT).show();
						if (progressDialog.isShowing()) {
							progressDialog.cancel();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if (progressDialog.isShowing()) {
							progressDialog.cancel();
						}
						JSONObject jb;

						try {
							jb = new JSONObject(responseInfo.result);
							Log.i("shuchu", responseInfo.result);
							jb.getInt("status");

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}

}
