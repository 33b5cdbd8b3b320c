/*
 * Lays out radio buttons in rows that wrap when the running width passes the container width. Both
 * passes walk the children in order and skip GONE ones. onMeasure computes only the total height,
 * and onLayout repeats the same row arithmetic to place each child. Row heights come from each
 * child's own measured height, so rows line up evenly when the buttons share one height.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {
	//按宽度自动换行的单选按钮组
	public FlowRadioGroup(Context context) {
		super(context);
	}
	
	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);		
		int count = this.getChildCount();
		int row = 0;
		int height = 0;
		int preWidth = 0;
		for(int i = 0; i < count; i++){
			View child = this.getChildAt(i);
			if(child.getVisibility() == View.GONE)
				continue;
			// Measuring with 0, 0 passes UNSPECIFIED specs, so each child reports its natural size
			// whatever the parent width.
			child.measure(0, 0);
			RadioGroup.LayoutParams params = (LayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			int lineWidth = preWidth + childWidth;
			height = (row + 1) * childHeight;
			if(lineWidth > maxWidth){ //另起一行
				row++;
				height = (row + 1) * childHeight;
			}else if(i > 0){ //加上左边距
				childWidth = lineWidth + params.leftMargin;
			}else{
				childWidth = lineWidth;
			}
			if(height > 0) //加上下边距
				height += row * params.bottomMargin;
			preWidth = childWidth;  //继续，录入下一个view的长度进行计算
		}
		this.setMeasuredDimension(maxWidth, height);
		
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = this.getChildCount();
		int precWidth = 0;
		int maxWidth = r - l;
		int row = 0;
		int height = 0;
		for(int i = 0; i < childCount; i++){
			View child = this.getChildAt(i);
			if(child.getVisibility() == View.GONE)
				continue;
			RadioGroup.LayoutParams params = (LayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth();
			height = child.getMeasuredHeight();
			precWidth += childWidth;
			//先计算上下位置
			int bottom = (row + 1) * height;	
			// An overflowing child starts the new row at x 0, so its right edge equals its own
			// width. Example: maxWidth 300, widths 120, margin 10: the first child sits at 0–120;
			// the second reaches 240, plus 10 gives 250, so it sits at 130–250; the third reaches
			// 370, wraps, and sits at 0–120.
			if(precWidth > maxWidth){ //换行
				row++;
				precWidth = childWidth;
				bottom = (row + 1) * height;
			}else{
				if(i > 0)
					precWidth += params.leftMargin;			
			}
			if(row > 0){  //容器不止一行
				bottom += (row) * params.bottomMargin;
			}
			// Example: on row 1 with height 30 and bottom margin 5, bottom is 60 + 5 = 65 and top
			// is 35.
			int top = bottom - height;
			child.layout(precWidth - childWidth, top, precWidth, bottom);
		}
	}
}
