/*
 * Shows a fixed list of supported banks, each with an icon, a per-transaction limit and a per-day
 * limit. onCreate fills bankList through setupPage before it builds BankListAdapter, so the list
 * is complete when the ListView first asks for rows. BankInfo holds one row's data and
 * BankListAdapter binds it into support_bank_item views. Nothing is fetched from the network, so
 * changing the banks means editing loadBanks.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 支持的银行列表
 */
@ContentView(R.layout.activity_support_bank)
public class SupportBankActivity extends BusinessBaseActivity {

	@ViewInject(R.id.support_bank_display)
	private ListView bankListView;
	
	/**
	 * BankListAdapter reads this list directly through the outer instance, and the order of the
	 * adds in loadBanks is the order the rows appear.
	 */
	private ArrayList<BankInfo> bankList = new ArrayList<SupportBankActivity.BankInfo>();
	private BankListAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setupPage();
		
		// The adapter is created after setupPage, so its first getCount already sees all ten
		// banks.
		adapter = new BankListAdapter();
		bankListView.setAdapter(adapter);
	}
	
	private void setupPage(){
		setupTitleBar();
		loadBanks();
	}
	
	private void setupTitleBar() {
		initTitleBar();
		getTitleBar().setTitle(getString(R.string.support_bank_title));
		getTitleBar().setBackListener(new BackClickListener(this));
	}
	
	/**
	 * Limits are display strings, not numbers: values such as 5万 or 49999 are shown exactly as
	 * written and are never parsed or compared.
	 */
	private void loadBanks(){
		bankList.add(new BankInfo(R.drawable.nongye_bank,"中国农业银行","2万","5万"));
		bankList.add(new BankInfo(R.drawable.zhongguo_bank,"中国银行","49999","10万"));
		bankList.add(new BankInfo(R.drawable.jianshe_bank,"中国建设银行","5万","10万"));
		bankList.add(new BankInfo(R.drawable.xingye_bank,"兴业银行","5万","5万"));
		bankList.add(new BankInfo(R.drawable.minsheng_bank,"中国民生银行","5万","10万"));
		bankList.add(new BankInfo(R.drawable.nongcun_bank,"重庆农村商业银行","5万","10万"));
		bankList.add(new BankInfo(R.drawable.gongshang_bank,"中国工商银行","5万","5万"));
		bankList.add(new BankInfo(R.drawable.pingan_bank,"平安银行","5万","5万"));
		bankList.add(new BankInfo(R.drawable.youzheng_bank,"中国邮政储蓄银行","5万","10万"));
		bankList.add(new BankInfo(R.drawable.guangda_bank,"中国光大银行","5万","10万"));
	}
	
	/**
	 * BankInfo is a non-static inner class, so each instance also keeps a reference to the
	 * activity that created it.
	 */
	public class BankInfo{
		private int iconRes;
		private String bankName;
		private String singleCeiling;
		private String dayCeiling;
		
		public int getIconRes() {
			return iconRes;
		}
		public void setIconRes(int icon) {
			this.iconRes = icon;
		}
		public String getBankName() {
			return bankName;
		}
		public void setBankName(String bankName) {
			this.bankName = bankName;
		}
		public String getSingleCeiling() {
			return singleCeiling;
		}
		public void setSingleCeiling(String singleCeiling) {
			this.singleCeiling = singleCeiling;
		}
		public String getDayCeiling() {
			return dayCeiling;
		}
		public void setDayCeiling(String dayCeiling) {
			this.dayCeiling = dayCeiling;
		}
		
		public BankInfo(int iconRes, String bankName, String singleCeiling,
				String dayCeiling) {
			super();
			this.iconRes = iconRes;
			this.bankName = bankName;
			this.singleCeiling = singleCeiling;
			this.dayCeiling = dayCeiling;
		}
		
	}
	
	public class BankListAdapter extends BaseAdapter{
		
		@Override
		public int getCount() {
			return bankList == null ? 0 : bankList.size();
		}

		@Override
		public Object getItem(int position) {
			return bankList == null ? null : bankList.get(position);
		}

		/**
		 * Item ids are just positions, so an id names a different bank if the list is reordered.
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Only a new row is inflated and a recycled row is reused. All four fields are
			// overwritten below, so nothing from a previously shown bank remains.
			if(convertView == null){
				convertView = View.inflate(SupportBankActivity.this, R.layout.support_bank_item, null);
			}
			
			ImageView bankIcon = (ImageView)ViewUtils.findCachedView(convertView, R.id.iv_bank_icon);
			TextView bankName = (TextView)ViewUtils.findCachedView(convertView, R.id.tv_bank_name);
			TextView singleCeiling = (TextView)ViewUtils.findCachedView(convertView, R.id.tv_bank_singleceiling);
			TextView dayCeiling = (TextView)ViewUtils.findCachedView(convertView, R.id.tv_bank_dayceiling);
			
			bankIcon.setImageResource(bankList.get(position).getIconRes());
			bankName.setText(bankList.get(position).getBankName());
			singleCeiling.setText(bankList.get(position).getSingleCeiling());
			dayCeiling.setText(bankList.get(position).getDayCeiling());
			
			return convertView;
		}
		
		
	}

}
