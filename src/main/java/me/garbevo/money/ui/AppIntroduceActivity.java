/*
 * Shows the intro pager and reveals the action button only on its last page. onCreate plugs an
 * IntroPagerAdapter into the ImageNavigationBar and registers this activity as its page listener,
 * so onPageSelected shows or hides the button as the user swipes. The button's entrance animation
 * is built once and then reused. A ViewAnimator is created in onCreate and released in onDestroy,
 * and onKeyDown swallows one key code.
 */
package me.garbevo.money.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import me.garbevo.money.R;
import me.garbevo.money.helper.ViewAnimator;
import me.garbevo.money.widget.ImageNavigationBar;

/**
 * 引导页
 * 
 */
public class AppIntroduceActivity extends BaseActivity implements OnPageChangeListener {

	private ImageNavigationBar imageNavigation;
	private Button actionButton;
	private IntroPagerAdapter introAdapter;
	private AnimationSet enterAnimation;
	ViewAnimator animator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ixlefen_activity_app_introduce);
		imageNavigation = (ImageNavigationBar) findViewById(R.id.app_introduce_image_navigation);
		actionButton = (Button) findViewById(R.id.app_introduce_action);

		introAdapter = new IntroPagerAdapter(this);
		imageNavigation.setImageViewPagerAdapter(introAdapter);

		imageNavigation.setOnPageChangeListener(this);
		actionButton.setOnClickListener(new IntroActionListener(this));
		
		animator = new ViewAnimator(activity, 0.3f);
	}
	
	@Override
	public void onPageSelected(int position) {
		// Only the final page (index getCount() - 1, e.g. 2 when there are 3 pages) shows the
		// button; every other index hides it with GONE, so it takes no layout space.
		if (position == introAdapter.getCount() - 1) {
			actionButton.setVisibility(View.VISIBLE);
			// Built lazily on the first visit to the last page and cached, so later visits replay
			// the same set. Setting the 500 ms duration on the set applies it to both children: a
			// fade from transparent to opaque, and a slide from 80 pixels below up to the button's
			// place.
			if (null == enterAnimation) {
				// 第一步：定义好动画，并且确定哪种类型
				enterAnimation = new AnimationSet(false);
				// 第二步：设置动画执行方式
                enterAnimation.setDuration(500);
				// 第三步：定义多少个动画，和各自的参数
				enterAnimation.addAnimation(new AlphaAnimation(0.0f, 1.0f));
				enterAnimation.addAnimation(new TranslateAnimation(
						0.0f, 0.0f, 80.0f, 0.0f));
			}
			// 第四步：开始执行动画
			actionButton.startAnimation(enterAnimation);
		} else {
			actionButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	protected void onDestroy() {
		animator.release();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		final int keyCode_back = 4;
		boolean result = false;
		// Switches on the event's own key code rather than the keyCode argument. The key matching
		// keyCode_back is reported as handled without calling super, so its default action never
		// runs; every other key goes to the superclass.
		switch (event.getKeyCode()) {
		case keyCode_back:
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
}
