/*
 * Base class for the app's activities, holding shared lifecycle hooks and helpers. onCreate stores
 * this in the activity field, registers with the app's activity manager and removes the window
 * title. onDestroy dismisses any loading dialog and unregisters, while onResume and onPause
 * forward to AnalyticsUtils. The remaining helpers cover the title bar bound to page_label and
 * page_back, launching other BaseActivity pages, error toasts that finish the page, one reusable
 * loading dialog that collects BaseAsyncTask requests, and soft-keyboard and status-bar control.
 */
package me.garbevo.money.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import me.garbevo.money.App;
import me.garbevo.money.R;
import me.garbevo.money.task.BaseAsyncTask;
import me.garbevo.money.util.AnalyticsUtils;
import me.garbevo.money.util.AppUtils;
import me.garbevo.money.widget.LoadingDialog;

/**
 * 集合的公共方法
 * 
 */
public abstract class BaseActivity extends FragmentActivity {

	public App app = App.getInstance();
	/** 子类名称 */
	protected String simpleName = "";
	/** 进度框 */
	private ProgressDialog progressDialog = null;
	
	/**
	 * Created lazily by showLoading and only appended to in this class; duplicate tasks are not
	 * filtered.
	 */
	ArrayList<BaseAsyncTask> requests = null;
	public BaseActivity activity;
	private AlertDialog alertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		app.getActivityManager().addActivity(this);
		simpleName = getClass().getSimpleName();
		// requestFeature must run before any content is set, so subclasses have to call
		// super.onCreate before setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsUtils.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsUtils.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissLoading();
		app.getActivityManager().removeActivity(this);
	}
	
	/**
	 * 设置页面标题
	 * @param resid
	 */
	protected void showPageTitleRes(int resid) {
		setPageTitle(getString(resid));
	}
	
	/**
	 * 设置页面标题
	 * @param title
	 */
	protected void setPageTitle(String title) {
		((TextView) findViewById(R.id.page_label)).setText(title);
		// Requires the current layout to contain page_label and page_back; the back view gets a
		// PageBackListener bound to this activity.
		findViewById(R.id.page_back).setOnClickListener(new PageBackListener(this));
	}
	

	/**
	 * 关闭当前页面
	 */
	protected void finishPage() {
		activity.finish();
	}
	
	/**
	 * 隐藏页面标题层
	 */
	protected void hideTitleBar() {
		findViewById(R.id.page_title_rl).setVisibility(View.GONE);
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean isFinishing() {
		// When AppUtils.hasJellyBean4_2() is true, an already destroyed activity also counts as
		// finishing, so callers that check isFinishing before touching the UI skip destroyed
		// activities too. Otherwise only the platform's finishing flag is used.
		return AppUtils.hasJellyBean4_2() ? super.isFinishing() || isDestroyed() : super.isFinishing();
	}

	/**
	 * 提示数据错误，并结束当前页面
	 */
	public void showDataError() {
		finishWithErrorRes(R.string.error_data);
	}
	
	/**
	 * 提示固定错误
	 * @param resid
	 */
	public void finishWithErrorRes(int resid) {
		finishWithError(getString(resid));
	}
	
	/**
	 * 提示异常并结束当前页面
	 * @param errMsg
	 */
	public void finishWithError(String errMsg) {
		showToast(errMsg);
		activity.finish();
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}
	
	
	public void startPage(Class<? extends BaseActivity> tarActivityCls) {
		startPageWithExtras(tarActivityCls, null);
	}
	
	/**
	 * Extras are copied into the intent only when non-null, which is how startPage performs a bare
	 * launch by passing null.
	 */
	public void startPageWithExtras(Class<? extends BaseActivity> tarActivityCls, Bundle extras) {
		Intent intent = new Intent(this, tarActivityCls);
		if (null != extras) {
			intent.putExtras(extras);
		}
		startActivity(intent);
	}
	
	/**
	 * 关闭进度框
	 */
	public void dismissLoading() {
		// cancel also dismisses a showing dialog, so the LoadingDismissListener set in showLoading
		// gets its callback. The dialog object is kept and reused by the next showLoading.
		if (null != progressDialog) {
			progressDialog.cancel();
		}
	}
	
	/**
	 * 显示加载提示,使用默认的 信息
	 */
	public void showLoading(BaseAsyncTask... requests) {
		showLoading(getString(R.string.data_loading), requests);
	}
	
	
	/**
	 * 显示加载提示信息框
	 */
	public void showLoading(String mess, BaseAsyncTask... requests) {
		if (null == this.requests) {
			this.requests = new ArrayList<BaseAsyncTask>();
		}
		// A varargs call with no tasks passes an empty array, which is skipped here.
		if (null != requests && requests.length != 0) {
			for (BaseAsyncTask req : requests) {
				this.requests.add(req);
			}
		}
		// The dialog is built once per activity, with the dismiss listener attached and
		// outside-touch cancel turned off; later calls only change its message. A null or empty
		// message falls back to the data_loading string.
		if (null == progressDialog) {
			progressDialog = new LoadingDialog(this);
			progressDialog.setMessage(TextUtils.isEmpty(mess) ? getString(R.string.data_loading) : mess);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnDismissListener(new LoadingDismissListener(this));
		} else {
			progressDialog.setMessage(TextUtils.isEmpty(mess) ? getString(R.string.data_loading) : mess);
		}
		// Any exception from show is swallowed, so in that case the dialog simply does not appear
		// and the caller carries on.
		try {
			progressDialog.show();
		} catch (Exception e) {
		}
	}
	
	/**
	 * 显示提示信息
	 * @param resid 提示资源id
	 */
	public void showToastRes(int resid) {
		Toast.makeText(this, resid, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 显示提示信息
	 * @param mess 提示文字
	 */
	public void showToast(String mess) {
		Toast.makeText(this, mess, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 切换软键盘显示状态
	 */
	public void toggleSoftInput2() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * 隐藏软键盘
	 * @param view
	 */
	public void hideSoftInputWindow(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * 使用当期焦点来隐藏软键盘
	 */
	public void hideSoftInputFromFocus() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// getCurrentFocus returns null when no view has focus, so this helper needs a focused view
		// in the window.
		imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 设置状态栏颜色 -- 低于5.0不可用
	 * @param resid 颜色资源id
	 */
	protected void setStatusBarColor2(int resid) {
		// Window.setStatusBarColor exists only from Android 5.0, so on older versions the call is
		// skipped and the color is left unchanged.
		if (AppUtils.hasLollipop()) {
			getWindow().setStatusBarColor(getResources().getColor(resid));
		}
	}
	
}
