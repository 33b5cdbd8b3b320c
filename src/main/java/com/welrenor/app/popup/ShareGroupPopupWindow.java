/*
 * Share sheet for a group buy. The constructor keeps the title, description, image and url. Each
 * of the two share targets passes all four unchanged to its matching KGShare method, then
 * dismisses; the close view only dismisses. Because the share call runs first, the popup stays
 * open until KGShare returns.
 */
package com.welrenor.app.popup;

import android.content.Context;
import android.view.View;

import com.welrenor.app.R;
import com.welrenor.app.core.KGShare;

public class ShareGroupPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private String title;
    private String desc;
    private String img;
    private String url;

    public ShareGroupPopupWindow(Context context,String title, String desc, String img, String url) {
        super(context);
        this.title = title;
        this.desc = desc;
        this.img = img;
        this.url = url;
        setContentView(R.layout.popup_share_group);
        findViewById(R.id.tvWXSceneSession).setOnClickListener(this);
        findViewById(R.id.tvWXSceneTimeline).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
                case R.id.tvWXSceneSession:
                    // getContext returns the context given to the constructor, which
                    // KGShare.getInstance receives.
                    KGShare.getInstance(getContext()).shareToWXSceneSession(title,desc,img,url);
                    dismiss();
                    break;
            case R.id.tvWXSceneTimeline:
                KGShare.getInstance(getContext()).shareToWXSceneTimeline(title,desc,img,url);
                dismiss();
                break;
            default:
                break;
        }
    }
}
