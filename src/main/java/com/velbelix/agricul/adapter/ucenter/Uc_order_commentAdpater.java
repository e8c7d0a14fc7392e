/*
 * Backs an order's comment form: one row per CommentListBean, with its editable state in the
 * CommentValue at the same index of commentValues. The constructor creates those values or
 * refreshes them with the goods id, spec id and order id. getView first detaches the row's
 * listeners and fills the views from the row's CommentValue. It then attaches new listeners that
 * are given this adapter and the row position. CommentValue is Parcelable and writes its fields in
 * a fixed order.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.bean.normal.CommentListBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class Uc_order_commentAdpater extends BaseListAdapter{
	/**
	 * getCount and getView index this list directly, so commentValues must match it in size and
	 * order.
	 */
	private List<CommentListBean> beans;
	List<CommentValue> commentValues;
	OnItemChangeListener listener;
	
	/**
	 * Returns the live list, so callers read and change the same values getView displays.
	 */
	public List<CommentValue> getCommentValues() {
		return commentValues;
	}

	/**
	 * A replacement list must cover every position, because getView calls get(position) on it
	 * without a check.
	 */
	public void setCommentValues(List<CommentValue> commentValues) {
		this.commentValues = commentValues;
	}
	
	public OnItemChangeListener getListener() {
		return listener;
	}

	public void setListener(OnItemChangeListener listener) {
		this.listener = listener;
	}

	public Uc_order_commentAdpater(Context context, List<CommentListBean> sourceList, String orderId) {
		super(context, sourceList);
		this.beans = sourceList;
		this.context = context;
		
		if(sourceList != null) {
			if(commentValues == null) {
				commentValues = new ArrayList<>();
				
				// One CommentValue per bean, in the same order; rating starts at 0 and every flag
				// at false. Each bean's getOrderGoodsVO() is dereferenced here.
				for(CommentListBean comment : sourceList) {
					CommentValue val = new CommentValue();
					val.setGoodsId(comment.getOrderGoodsVO().getGoodsId());
					val.setSpecId(comment.getOrderGoodsVO().getGoodsSpecificationId());
					val.setOrderId(orderId);
					
					commentValues.add(val);
				}
			} else {
				for(int i = 0; i < sourceList.size(); i++) {
					commentValues.get(i).setGoodsId(sourceList.get(i).getOrderGoodsVO().getGoodsId());
					commentValues.get(i).setSpecId(sourceList.get(i).getOrderGoodsVO().getGoodsSpecificationId());
					commentValues.get(i).setOrderId(orderId);
				}
			}
		}
	}
	
	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	public CommentListBean getBean(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		if(convertView == null) {
			if(convertView == null) {
				// Uses the parent's layout params without attaching the view, as a list row
				// requires.
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_uc_ordercomment_item,
		                parent, false);
			}
			
			holder = new CommentViewHolder();
			
			holder.goodLayout = (LinearLayout) convertView.findViewById(R.id.goodLL);
			holder.badLayout = (LinearLayout) convertView.findViewById(R.id.badLL);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.bottomLL);
			holder.remarkEdit = (EditText) convertView.findViewById(R.id.remarkET);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imgIV);
			holder.nameView = (TextView) convertView.findViewById(R.id.nameTV);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
			holder.photoButton1 = (ImageButton) convertView.findViewById(R.id.photoIB);
			holder.photoButton2 = (ImageButton) convertView.findViewById(R.id.photoIB2);
			holder.photoButton3 = (ImageButton) convertView.findViewById(R.id.photoIB3);
			
			holder.goodBox1 = (CheckBox) convertView.findViewById(R.id.goodCB1);
			holder.goodBox2 = (CheckBox) convertView.findViewById(R.id.goodCB2);
			holder.goodBox3 = (CheckBox) convertView.findViewById(R.id.goodCB3);
			holder.goodBox4 = (CheckBox) convertView.findViewById(R.id.goodCB4);
			holder.goodBox5 = (CheckBox) convertView.findViewById(R.id.goodCB5);
			
			holder.badBox1 = (CheckBox) convertView.findViewById(R.id.badCB1);
			holder.badBox2 = (CheckBox) convertView.findViewById(R.id.badCB2);
			holder.badBox3 = (CheckBox) convertView.findViewById(R.id.badCB3);
			holder.badBox4 = (CheckBox) convertView.findViewById(R.id.badCB4);
			holder.badBox5 = (CheckBox) convertView.findViewById(R.id.badCB5);
			
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		
		// The bean supplies title and image; everything the user can edit comes from commentValues
		// at the same position.
		final CommentListBean bean = beans.get(position);
		
		holder.nameView.setText(bean.getOrderGoodsVO().getTitle());
		
		ImageLoader.getInstance().displayPlaceholderImage(holder.imageView, bean.getOrderGoodsVO().getLogoId());
		
		// Detached first, so the setText below is not reported to the watcher left from this
		// view's previous binding.
		holder.remarkEdit.removeTextChangedListener(holder.remarkWatcher);
		// A remark that CollectionUtils.isNotBlank rejects clears the field, so a recycled row
		// never keeps another row's text.
		if(CollectionUtils.isNotBlank(commentValues.get(position).getRemark())) {
			holder.remarkEdit.setText(commentValues.get(position).getRemark());
		} else {
			holder.remarkEdit.setText("");
		}
		
		// Detached for the same reason before the stored rating is applied.
		holder.ratingBar.setOnRatingBarChangeListener(null);
		holder.ratingBar.setRating(commentValues.get(position).getRating());
		
		// Photo slots appear one by one. Example: photo1 set and photo2 empty shows the file in
		// slot 1, a camera icon in slot 2 and nothing in slot 3.
		holder.photoButton2.setVisibility(View.INVISIBLE);
		holder.photoButton3.setVisibility(View.INVISIBLE);
		
		if(CollectionUtils.isNotBlank(commentValues.get(position).getPhoto1())) {
			holder.photoButton1.setScaleType(ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(holder.photoButton1, "file://"+commentValues.get(position).getPhoto1());
			
			holder.photoButton2.setVisibility(View.VISIBLE);
			holder.photoButton2.setImageResource(R.drawable.icon_uc_camera);
			holder.photoButton2.setScaleType(ScaleType.CENTER_INSIDE);
		} else {
			holder.photoButton1.setImageResource(R.drawable.icon_uc_camera);
			holder.photoButton1.setScaleType(ScaleType.CENTER_INSIDE);
		}
		if(CollectionUtils.isNotBlank(commentValues.get(position).getPhoto2())) {
			holder.photoButton2.setScaleType(ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(holder.photoButton2, "file://"+commentValues.get(position).getPhoto2());
			
			holder.photoButton3.setVisibility(View.VISIBLE);
			holder.photoButton3.setImageResource(R.drawable.icon_uc_camera);
			holder.photoButton3.setScaleType(ScaleType.CENTER_INSIDE);
		} 
		// With photo3 empty, slot 3 keeps the camera icon set when photo2 was present.
		if(CollectionUtils.isNotBlank(commentValues.get(position).getPhoto3())) {
			holder.photoButton3.setScaleType(ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(holder.photoButton3, "file://"+commentValues.get(position).getPhoto3());
		}
		
		// All ten check listeners are cleared before setChecked, so restoring stored flags is not
		// reported as a user change.
		holder.goodBox1.setOnCheckedChangeListener(null);
		holder.goodBox2.setOnCheckedChangeListener(null);
		holder.goodBox3.setOnCheckedChangeListener(null);
		holder.goodBox4.setOnCheckedChangeListener(null);
		holder.goodBox5.setOnCheckedChangeListener(null);
		holder.badBox1.setOnCheckedChangeListener(null);
		holder.badBox2.setOnCheckedChangeListener(null);
		holder.badBox3.setOnCheckedChangeListener(null);
		holder.badBox4.setOnCheckedChangeListener(null);
		holder.badBox5.setOnCheckedChangeListener(null);
		holder.goodBox1.setChecked(commentValues.get(position).getGoodOption1());
		holder.goodBox2.setChecked(commentValues.get(position).getGoodOption2());
		holder.goodBox3.setChecked(commentValues.get(position).getGoodOption3());
		holder.goodBox4.setChecked(commentValues.get(position).getGoodOption4());
		holder.goodBox5.setChecked(commentValues.get(position).getGoodOption5());
		
		holder.badBox1.setChecked(commentValues.get(position).getBadOption1());
		holder.badBox2.setChecked(commentValues.get(position).getBadOption2());
		holder.badBox3.setChecked(commentValues.get(position).getBadOption3());
		holder.badBox4.setChecked(commentValues.get(position).getBadOption4());
		holder.badBox5.setChecked(commentValues.get(position).getBadOption5());
		
		// Integer rating: 4 or more shows the good options, 1 to 3 the bad options, and 0 hides
		// both plus the bottom area.
		if(commentValues.get(position).getRating() >= 4) {
			holder.goodLayout.setVisibility(View.VISIBLE);
			holder.badLayout.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.VISIBLE);
		} else if(commentValues.get(position).getRating() > 0) {
			holder.goodLayout.setVisibility(View.GONE);
			holder.badLayout.setVisibility(View.VISIBLE);
			holder.bottomLayout.setVisibility(View.VISIBLE);
		} else {
			holder.goodLayout.setVisibility(View.GONE);
			holder.badLayout.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.GONE);
		}
		
		// The rating listener also gets the holder, so it can act on this row's views.
		holder.ratingBar.setOnRatingBarChangeListener(new CommentRatingListener(this, holder, position));
		
		final ArrayList<ImageButton> buttons = new ArrayList<>();
		
		buttons.add(holder.photoButton1);
		buttons.add(holder.photoButton2);
		buttons.add(holder.photoButton3);
		
		holder.photoButton1.setOnClickListener(new CommentFirstClickListener(this, position));
		holder.photoButton2.setOnClickListener(new CommentSecondClickListener(this, position));
		holder.photoButton3.setOnClickListener(new CommentThirdClickListener(this, position));
		
		// Index codes: good boxes 1 to 5, bad boxes 6 to 10, each passed to CommentCheckListener
		// with the position.
		bindCheckListener(holder.goodBox1, position, 1);
		bindCheckListener(holder.goodBox2, position, 2);
		bindCheckListener(holder.goodBox3, position, 3);
		bindCheckListener(holder.goodBox4, position, 4);
		bindCheckListener(holder.goodBox5, position, 5);
		bindCheckListener(holder.badBox1, position, 6);
		bindCheckListener(holder.badBox2, position, 7);
		bindCheckListener(holder.badBox3, position, 8);
		bindCheckListener(holder.badBox4, position, 9);
		bindCheckListener(holder.badBox5, position, 10);
		
		// Kept in the holder so the next binding of this view can remove it before setting text.
		holder.remarkWatcher = new RemarkTextWatcher(this, position);
		holder.remarkEdit.addTextChangedListener(holder.remarkWatcher);
		
		return convertView;
	}

	/**
	 * Ties one checkbox to its index code and row position.
	 */
	private void bindCheckListener(CheckBox goodBox1, int position, int i) {
		goodBox1.setOnCheckedChangeListener(new CommentCheckListener(this, i, position));
	}
	
	/**
	 * Views of one row, cached on the row view through its tag.
	 */
	class CommentViewHolder {
		TextView nameView;
		RatingBar ratingBar;
		ImageView imageView;
		ImageButton photoButton1;
		ImageButton photoButton2;
		ImageButton photoButton3;
		
		CheckBox goodBox1;
		CheckBox goodBox2;
		CheckBox goodBox3;
		CheckBox goodBox4;
		CheckBox goodBox5;
		
		CheckBox badBox1;
		CheckBox badBox2;
		CheckBox badBox3;
		CheckBox badBox4;
		CheckBox badBox5;
		
		LinearLayout goodLayout;
		LinearLayout badLayout;
		LinearLayout bottomLayout;
		
		EditText remarkEdit;
		/**
		 * The watcher attached at the last binding; null before the first one.
		 */
		RemarkTextWatcher remarkWatcher;
	}
	
	/**
	 * Form state of one row; unset fields stay null, 0 or false.
	 */
	public static class CommentValue implements Parcelable {
		/**
		 * Selected stars; getView's thresholds depend on this being 0 when unrated.
		 */
		private int rating;
		// 订单标识
		private String orderId;
		// 商品标识
		private String goodsId;
		// 规格ID
		private String specId;
		// 评论备注
		private String remark;
		private String extra1;
		private String extra2;
		/**
		 * Local file paths of up to three chosen photos, filled in order by slot.
		 */
		private String photo1;
		private String photo2;
		private String photo3;
		private String extra3;
		private String extra4;
		private String extra5;
		/**
		 * goodOption1..5 and badOption1..5 mirror goodBox1..5 and badBox1..5 in getView.
		 */
		private boolean goodOption1 = false;
		private boolean goodOption2 = false;
		private boolean goodOption3 = false;
		private boolean goodOption4 = false;
		private boolean goodOption5 = false;
		private boolean badOption1 = false;
		private boolean badOption2 = false;
		private boolean badOption3 = false;
		private boolean badOption4 = false;
		private boolean badOption5 = false;
		
		public int getRating() {
			return rating;
		}
		public void setRating(int rating) {
			this.rating = rating;
		}
		
		public String getOrderId() {
			return orderId;
		}
		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}
		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}
		public String getGoodsId() {
			return goodsId;
		}
		
		public void setSpecId(String specId) {
			this.specId = specId;
		}
		
		public String getSpecId() {
			return this.specId;
		}
		
		public void setRemark(String remark) {
			this.remark = remark;
		}
		
		public String getRemark() {
			return this.remark;
		}
		
		public void setExtra1(String extra1) {
			this.extra1 = extra1;
		}
		
		public String getExtra1() {
			return this.extra1;
		}
		
		public void setExtra2(String extra2) {
			this.extra2 = extra2;
		}
		
		public String getExtra2() {
			return this.extra2;
		}
		
		public void setPhoto1(String photo1) {
			this.photo1 = photo1;
		}
		
		public String getPhoto1() {
			return this.photo1;
		}
		
		public void setPhoto2(String photo2) {
			this.photo2 = photo2;
		}
		
		public String getPhoto2() {
			return this.photo2;
		}
		
		public void setPhoto3(String photo3) {
			this.photo3 = photo3;
		}
		
		public String getPhoto3() {
			return this.photo3;
		}
		
		public void setExtra3(String extra3) {
			this.extra3 = extra3;
		}
		
		public String getExtra3() {
			return this.extra3;
		}
		
		public void setExtra4(String extra4) {
			this.extra4 = extra4;
		}
		
		public String getExtra4() {
			return this.extra4;
		}
		
		public void setExtra5(String extra5) {
			this.extra5 = extra5;
		}
		
		public String getExtra5() {
			return this.extra5;
		}
		
		public boolean getGoodOption1() {
			return goodOption1;
		}
		public void setGoodOption1(boolean goodOption1) {
			this.goodOption1 = goodOption1;
		}
		
		public boolean getGoodOption2() {
			return goodOption2;
		}
		public void setGoodOption2(boolean goodOption2) {
			this.goodOption2 = goodOption2;
		}
		
		public boolean getGoodOption3() {
			return goodOption3;
		}
		public void setGoodOption3(boolean goodOption3) {
			this.goodOption3 = goodOption3;
		}
		
		public boolean getGoodOption4() {
			return goodOption4;
		}
		public void setGoodOption4(boolean goodOption4) {
			this.goodOption4 = goodOption4;
		}
		
		public boolean getGoodOption5() {
			return goodOption5;
		}
		public void setGoodOption5(boolean goodOption5) {
			this.goodOption5 = goodOption5;
		}
		
		public boolean getBadOption1() {
			return badOption1;
		}
		public void setBadOption1(boolean badOption1) {
			this.badOption1 = badOption1;
		}
		
		public boolean getBadOption2() {
			return badOption2;
		}
		public void setBadOption2(boolean badOption2) {
			this.badOption2 = badOption2;
		}
		
		public boolean getBadOption3() {
			return badOption3;
		}
		public void setBadOption3(boolean badOption3) {
			this.badOption3 = badOption3;
		}
		
		public boolean getBadOption4() {
			return badOption4;
		}
		public void setBadOption4(boolean badOption4) {
			this.badOption4 = badOption4;
		}
		
		public boolean getBadOption5() {
			return badOption5;
		}
		public void setBadOption5(boolean badOption5) {
			this.badOption5 = badOption5;
		}

		@Override
		public int describeContents() {
			// 0 means no file descriptors are written.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Order is one int, twelve strings, then ten bytes; reading must use exactly this
			// sequence.
			dest.writeInt(rating);
			dest.writeString(orderId);
			dest.writeString(goodsId);
			dest.writeString(specId);
			dest.writeString(remark);
			dest.writeString(extra1);
			dest.writeString(extra2);
			dest.writeString(photo1);
			dest.writeString(photo2);
			dest.writeString(photo3);
			dest.writeString(extra3);
			dest.writeString(extra4);
			dest.writeString(extra5);
			
			// Each flag is written as a byte, 1 for true and 0 for false.
			dest.writeByte((byte) (goodOption1 ? 1 : 0));
			dest.writeByte((byte) (goodOption2 ? 1 : 0));
			dest.writeByte((byte) (goodOption3 ? 1 : 0));
			dest.writeByte((byte) (goodOption4 ? 1 : 0));
			dest.writeByte((byte) (goodOption5 ? 1 : 0));
			
			dest.writeByte((byte) (badOption1 ? 1 : 0));
			dest.writeByte((byte) (badOption2 ? 1 : 0));
			dest.writeByte((byte) (badOption3 ? 1 : 0));
			dest.writeByte((byte) (badOption4 ? 1 : 0));
			dest.writeByte((byte) (badOption5 ? 1 : 0));
		}
		
		/**
		 * Android finds this static field by name to rebuild instances from a parcel.
		 */
		public static final Parcelable.Creator<CommentValue> CREATOR = new CommentValueCreator();
	}
	
	public interface OnItemChangeListener {
		/**
		 * Lets the host receive a position and an operation code.
		 */
		void onItemClick(int position, int operate);
	}
}
