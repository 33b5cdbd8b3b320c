/*
 * Shows a full-width instruction image. The button copies a fixed account name to the clipboard,
 * confirms with a toast, and launches the external app through KGShare. The image height is set to
 * 1.63 times the screen width, so the picture keeps that aspect ratio on any screen.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.core.KGShare;
import com.welrenor.app.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

public class WithDrawWechatTipsActivity extends Activity implements View.OnClickListener {


    ImageView ivTips;
    WindowManager wm;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_wechat_tips);
        ivTips = (ImageView) findViewById(R.id.ivTips);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.btnOpenWechat).setOnClickListener(this);

        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        ViewGroup.LayoutParams lp = ivTips.getLayoutParams();
        // Sizes come from the display width in pixels. A 1080-pixel-wide screen gives a
        // 1760-pixel-tall image: 1080 × 1.63 = 1760.4, truncated by the int cast.
        lp.width = wm.getDefaultDisplay().getWidth();
        lp.height = (int) ((float) wm.getDefaultDisplay().getWidth() * 1.63f);
        ivTips.setLayoutParams(lp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same MobclickAgent pause and resume pairing as the withdrawal form, so this screen's
        // time is counted too.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnOpenWechat:
                // The copy runs before startWeChat, so the clipboard already holds the name when
                // the other app comes to the front.
                String text = "咖购客户服务";
                SystemUtil.copyStringToClipboard(WithDrawWechatTipsActivity.this, text);
                KGToast.makeText(WithDrawWechatTipsActivity.this, "已成功复制 " + text + " 公众号名称").show();
                KGShare.getInstance(this).startWeChat(this);
                break;
        }

    }
}
