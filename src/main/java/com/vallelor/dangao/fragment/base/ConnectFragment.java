/*
 * Shows three contact buttons at the bottom of a screen: phone and QQ hand off to PhoneQQTools
 * with the host activity, and WeChat opens a small dialog whose OK button closes it. The fragment
 * itself is the one click listener for all four views and routes them by view id.
 */
package com.vallelor.dangao.fragment.base;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vallelor.dangao.basetools.PhoneQQTools;
import com.qicaishishang.dangaoyuding.R;

public class ConnectFragment extends Fragment implements View.OnClickListener {
	private LinearLayout qqLl;
	private LinearLayout phoneLl;
	private LinearLayout weixinLl;

	private View dialogView;

	private Button okBn;
	private Dialog dialog=null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view= inflater.inflate(R.layout.fragment_base_connect, container, false);
		qqLl=(LinearLayout) view.findViewById(R.id.ll_bottom_qq);
		phoneLl=(LinearLayout) view.findViewById(R.id.ll_bottom_phone);
		weixinLl=(LinearLayout) view.findViewById(R.id.ll_bottom_weixin);
		
		// Inflated with no parent so it can later become the dialog's content; it must exist
		// before onActivityCreated hands it to the Dialog.
		dialogView=inflater.inflate(R.layout.dialog_base, null);
		okBn=(Button) dialogView.findViewById(R.id.bn_dialog_base_ok);
		okBn.setOnClickListener(this);
		
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		qqLl.setOnClickListener(this);
		phoneLl.setOnClickListener(this);
		weixinLl.setOnClickListener(this);
		
		// Built here rather than in onCreateView because it needs the attached activity as its
		// context; the styled dialog receives the view inflated earlier.
		dialog=new Dialog(getActivity(), R.style.dialog);
		dialog.setTitle(null);
		dialog.setContentView(dialogView);
		
		
	}
	
	
	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		//微信：弹出提示框
		case R.id.ll_bottom_weixin:
			dialog.show();
			break;
			
		//打开电话
		case R.id.ll_bottom_phone:
			PhoneQQTools.callPhone(getActivity());
			break;
			
			
		//打开qq
		case R.id.ll_bottom_qq:
			PhoneQQTools.QQ(getActivity());
			break;
		//dialog消失
		case R.id.bn_dialog_base_ok:
			dialog.dismiss();
			break;
		}
	}
}
