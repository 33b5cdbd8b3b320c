/*
 * Shows one bottom tab as a RelativeLayout whose content is inflated through data binding from the
 * tab_radio layout. bind stores the tab bean, sizes the icon and draws it. setChecked stores the
 * state and redraws the icon. The icon is either downloaded with Universal Image Loader when its
 * name is an http or https URL, or looked up as a local mipmap by name. Taps on the container go
 * to a TabClickListener built with this view.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.welrenor.app.R;
import com.welrenor.app.databinding.TabRadioBinding;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.net.body.bean.AppTabsBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 继承自RelativeLayout的底tab 层，没实现Checkable接口，需要通过setChecked(boolean checked)方法设置状态
 */
public class KGTabRadio extends RelativeLayout {

	public AppTabsBean getBean() {
		return bean;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		// Before bind has been called there is no bean, so this only stores the flag and the icon
		// stays unchanged.
		updateImage(checked);
	}

	private TabRadioBinding binding;

	public KGTabRadio(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public KGTabRadio(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public KGTabRadio(Context context) {
		super(context);
		initViews();
	}

	OnTabClickListener tabClickListener;

	public void setOnTabClickListener(OnTabClickListener l) {
		tabClickListener = l;
	}

	void initViews() {
		Log.d("KGTabRadio", "initViews");
		// Inflated with attachToRoot true, so the bound layout becomes this view's child.
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tab_radio, this, true);
		binding.tabContainer.setOnClickListener(new TabClickListener(this));
	}

	private void updateImage(boolean checked) {
		// Guards the calls that come before bind.
		if (bean == null) {
			return;
		}
		// The checked state picks the selected image name; otherwise the normal one is used.
		String url = checked ? bean.getSelected_image_name() : bean.getImage_name();
		Log.d("KGTabRadio", "url:" + url);
		if (url.startsWith("http://") || url.startsWith("https://")) {
			ImageLoader.getInstance().displayImage(url, new ImageViewAware(binding.tabImage, false), DisplayUtils.getImageLoaderDisplayImageOptions());
		} else {
			binding.tabImage.setImageResource(resolveImageId(url));
		}
	}

	public void bind(AppTabsBean bean, boolean checked) {
		Log.d("KGTabRadio", "bind");
		this.bean = bean;
		this.checked = checked;
		binding.setBean(bean);
		// Width and height both come from getWidth, so the icon is always square.
		binding.tabImage.getLayoutParams().width = DisplayUtils.dpToPx(getContext(), DisplayUtils.str2Float(bean.getWidth()));
		binding.tabImage.getLayoutParams().height = DisplayUtils.dpToPx(getContext(), DisplayUtils.str2Float(bean.getWidth()));
		updateImage(this.checked);
	}

	private AppTabsBean bean;
	private boolean checked;

	private int resolveImageId(String url) {
		// replaceAll reads its first argument as a regex, so the dot there matches any character;
		// for example "9.9.png" becomes "9.9", then "tab_nine".
		String imageName = url.replaceAll(".png", "");
		if (imageName.contains("9.9")) {
			imageName = "tab_" + imageName.replaceAll("9.9", "nine");
		}
		// getIdentifier returns 0 when no mipmap has that name.
		return getResources().getIdentifier(imageName, "mipmap", getContext().getPackageName());
	}

}
