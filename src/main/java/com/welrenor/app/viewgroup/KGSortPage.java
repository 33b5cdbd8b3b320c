/*
 * Builds a grid of selectable items inside a vertical LinearLayout, four per row, from a
 * product-list response body. Sizes are worked out once from the screen width and the layout's
 * margin attributes. bindItems clears the page and, by mode, fills it with sale-plan radio buttons
 * or inflated classify items. Each row is a RelativeLayout, and items sit in it by left margin
 * alone. The page also remembers a checked radio, a checked item and a product click listener in
 * package-visible fields, which the clear methods reset.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.welrenor.app.R;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.net.body.KGGetProductListByClassifyBody;
import com.welrenor.app.net.body.bean.SalePlansBean;

public class KGSortPage extends LinearLayout {

	int saleItemWidth, saleItemHeight;

	int columnCount = 4;
	int itemTopMargin = 0;
	int startMargin = 0;
	int columnWidth = 0;
	int saleItemGap = 0;
	int classifyItemGap = 0;
	int classifyItemWidth = 0;
	int classifyItemHeight = 0;
	int availableWidth = 0;
	/**
	 * Index of the classify item built as checked; the default of -1 matches no index, so no item
	 * starts checked.
	 */
	int checkId = -1;

	/**
	 * Skips readAttributes, so every size field stays zero when the view is built this way.
	 */
	public KGSortPage(Context context) {
		super(context);
	}

	public KGSortPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public KGSortPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.margin_parent);
		int leftMargin = a.getInteger(0, 0);
		int rightMargin = a.getInteger(1, 0);
		a.recycle();
		// The margin attributes are read as plain integers and treated as dp, then converted to
		// pixels and taken off the full screen width.
		availableWidth = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(getContext(), leftMargin) - DisplayUtils.dpToPx(getContext(), rightMargin);

		saleItemWidth = DisplayUtils.dpToPx(getContext(), 55);
		classifyItemWidth = DisplayUtils.dpToPx(getContext(), 50);
		saleItemHeight = DisplayUtils.dpToPx(getContext(), 22);
		classifyItemHeight = DisplayUtils.dpToPx(getContext(), 55);
		itemTopMargin = DisplayUtils.dpToPx(getContext(), 10);

		// The gaps spread the leftover width over the three spaces between four items; for
		// example, 1080 px available with 165 px items gives (1080 - 660) / 3 = 140 px.
		saleItemGap = (availableWidth - (saleItemWidth * columnCount)) / (columnCount - 1);
		classifyItemGap = (availableWidth - (classifyItemWidth * columnCount)) / (columnCount - 1);
		// With 1080 px available, each column is 270 px; this is the cap applied when an item is
		// wider than its column.
		columnWidth = availableWidth / columnCount;
	}

	public void setCheckId(int checkId) {
		this.checkId = checkId;
	}

	public boolean bindItems(SortMode mode, final KGGetProductListByClassifyBody body) {
		// Clearing first means each bind replaces the previous rows instead of appending to them.
		removeAllViews();
		switch (mode) {
		case SALEPLAN:
			addSalePlans(body);
			break;
		case CLASSIFY:
			addClassifies(body);
			break;
		default:
			break;
		}
		return true;
	}

	void addSalePlans(final KGGetProductListByClassifyBody body) {
		int length = 0;

		// A null plan list is treated like an empty one, so no rows are added.
		length = body.getSale_plans() == null ? 0 : body.getSale_plans().size();
		int position = 0;
		LinearLayout.LayoutParams llParams = null;
		RelativeLayout.LayoutParams params = null;
		RelativeLayout layout = null;
		SalePlansBean salePlansBean = null;
		for (int i = 0; i < length; i++) {
			position++;
			params = new RelativeLayout.LayoutParams(saleItemWidth, saleItemHeight);
			// Position is bumped before use, so the nth item of a row gets n × (width + gap); with
			// 165 px items and a 140 px gap the 2nd, 3rd and 4th land at 305, 610 and 915, and the
			// last ends exactly at 1080.
			params.leftMargin = (saleItemWidth * position) + (saleItemGap * position);
			salePlansBean = body.getSale_plans().get(i);
			// The clamp writes back to the field, so later items and later binds keep the narrower
			// width; the clamped margin leaves out the gap.
			if (saleItemWidth > columnWidth) {
				saleItemWidth = columnWidth;
				params.width = saleItemWidth;
				params.leftMargin = saleItemWidth * position;
			}

			// each row holds four items
			if (i == 0 || i % 4 == 0) {
				// Every fourth item (indexes 0, 4, 8, …) opens a new row, and rows after the first
				// get a 10 dp top margin.
				layout = new RelativeLayout(getContext());
				llParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				if (i > 0) {
					llParams.topMargin = DisplayUtils.dpToPx(getContext(), 10);
				}
				layout.setLayoutParams(llParams);
				addView(layout);
				// The row's first item sits at the left edge, and position restarts at zero so the
				// next item is placed one slot over.
				params.leftMargin = 0;
				position = 0;
			}

			RadioButton radioButton = new RadioButton(getContext());
			layout.addView(radioButton);
			radioButton.setButtonDrawable(R.color.empty_drawable);
			radioButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.checked_textcolor));
			radioButton.setText(salePlansBean.getTitle());
			radioButton.setGravity(Gravity.CENTER);
			radioButton.setBackgroundResource(R.drawable.department);
			radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(R.integer.text_size_sort));
			radioButton.setLayoutParams(params);
			radioButton.setMaxLines(1);
			radioButton.setEllipsize(TextUtils.TruncateAt.END);
			// The tag carries the plan bean so the click listener can read which plan was picked.
			radioButton.setTag(salePlansBean);
			radioButton.setOnClickListener(new SalePlanClickListener(this));
		}
	}

	void addClassifies(final KGGetProductListByClassifyBody body) {
		int length = body.getClassifies() == null ? 0 : body.getClassifies().size();
		int position = 0;
		RelativeLayout.LayoutParams params;
		RelativeLayout layout = null;
		KGGetProductListByClassifyBody.ClassifiesBean classifyBean;
		for (int i = 0; i < length; i++) {
			classifyBean = body.getClassifies().get(i);
			position++;

			params = new RelativeLayout.LayoutParams(classifyItemWidth, LayoutParams.WRAP_CONTENT);
			params.leftMargin = (classifyItemWidth * position) + (classifyItemGap * position);
			if (classifyItemWidth > columnWidth) {
				classifyItemWidth = columnWidth;
				params.width = classifyItemWidth;
				params.leftMargin = classifyItemWidth * position;
			}
			// Computed on every pass but used only when a new row is opened.
			int topMargin = DisplayUtils.dpToPx(getContext(), 10);
			// each row holds four items
			if (i == 0 || i % 4 == 0) {
				layout = new RelativeLayout(getContext());
				LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				// The params object is set before its top margin is changed, which still takes
				// effect because the view holds the same object.
				layout.setLayoutParams(llParams);
				if (i > 0) {
					llParams.topMargin = topMargin;
				}
				addView(layout);
				params.leftMargin = 0;
				position = 0;
			}

			View viewItem = View.inflate(getContext(), R.layout.product_item, null);
			viewItem.setLayoutParams(params);
			viewItem.setTag(classifyBean);
			// The wrapper is passed true only for the item whose index equals checkId; it is not
			// stored here.
			new ProductItemView(this, viewItem, R.id.classify_image, R.id.classify_title, body, checkId == i);
			layout.addView(viewItem);
		}
	}

	RadioButton checkedRadio = null;

	/**
	 * Unchecks the remembered radio and forgets it; with none remembered, it only resets the
	 * field.
	 */
	public void clearCheckedRadio() {
		if (checkedRadio != null) {
			checkedRadio.setChecked(false);
		}
		checkedRadio = null;
	}

	ProductItemView checkedItem = null;

	public void clearCheckedItem() {
		if (checkedItem != null) {
			checkedItem.setChecked(false);
		}
		checkedItem = null;
	}

	OnProductClickListener productClickListener;

	public void setOnProductClickListener(OnProductClickListener l) {
		this.productClickListener = l;
	}
}
