/*
 * Shows a product's share sheet and sends one prepared share to the chosen target. The constructor
 * derives the shared state once from the product response: a title built from the price after
 * rebate and the product title, the phone picture, and a product link that carries the given
 * status as its buy_status query value. It also routes the five target buttons and the close
 * button to onClick. Each target branch adjusts img and desc, passes them through KGShare or the
 * clipboard, and then dismisses the popup.
 */
package com.welrenor.app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.core.KGShare;
import com.welrenor.app.net.resp.KGGetProductDetailResponse;
import com.welrenor.app.utils.SystemUtil;

import java.util.Locale;

public class SharePopupWindow extends BasePopupWindow implements View.OnClickListener{
    KGGetProductDetailResponse detailResponse;
    private double actual_price;
    private String title;
    private String desc;
    private String img;
    private String url;
    TextView tvWXSceneSession;
    TextView tvWXSceneTimeline;
    TextView tvQQ;
    TextView tvQZone;
    TextView tvCopyLink;
    public SharePopupWindow(Context context,final KGGetProductDetailResponse detailResponse,String status) {
        super(context);
        setContentView(R.layout.popup_share);
        this.detailResponse = detailResponse;
        // The price after rebate is the list price minus the rebate amount, for example 99.00 -
        // 10.50 = 88.50.
        actual_price = detailResponse.getPayload().getFanxian_info().getPrice() - detailResponse.getPayload().getFanxian_info().getRebate_amount();
        // This gives a title such as "88.50元 <product title>". The default locale may render the
        // decimal separator as a comma.
        title = String.format(Locale.getDefault(),"%.2f元 %s",actual_price,detailResponse.getPayload().getFanxian_info().getTitle());
        // The description starts empty and only the timeline branch fills it. The session share
        // therefore sends an empty description.
        desc = "";
        img = detailResponse.getPayload().getFanxian_info().getPics().getPHONE();
        // The link embeds the product id in the path and the caller's status string as buy_status,
        // both as given with no encoding.
        url = String.format(Locale.getDefault(),"http://fx.store.example/p/%s?buy_status=%s",detailResponse.getPayload().getFanxian_info().getId(),status);
        tvWXSceneSession = (TextView) findViewById(R.id.tvWXSceneSession);
        tvWXSceneTimeline = (TextView) findViewById(R.id.tvWXSceneTimeline);
        tvQQ = (TextView) findViewById(R.id.tvQQ);
        tvQZone = (TextView) findViewById(R.id.tvQZone);
        tvCopyLink = (TextView) findViewById(R.id.tvCopyLink);
        // All six buttons use this popup as their listener, so every click arrives in onClick.
        findViewById(R.id.tvWXSceneSession).setOnClickListener(this);
        findViewById(R.id.tvWXSceneTimeline).setOnClickListener(this);
        findViewById(R.id.tvQQ).setOnClickListener(this);
        findViewById(R.id.tvQZone).setOnClickListener(this);
        findViewById(R.id.tvCopyLink).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case handles one registered view id, and every share branch dismisses the popup
        // after handing off.
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvWXSceneSession:
                // WeChat images use the phone picture on a rewritten host with a size suffix
                // appended.
                img = detailResponse.getPayload().getFanxian_info().getPics().getPHONE().replace("assets.fx.store.example","fx.store.example") + "@0o_0l_60w_90q.jpg";
                KGShare.getInstance(getContext()).shareToWXSceneSession(title, desc, img, url);
                dismiss();
                break;
            case R.id.tvWXSceneTimeline:
                // The timeline description puts the title first and the price second, for example
                // "<product title> 88.50元", the reverse of the title field.
                desc = String.format(Locale.getDefault(),"%s %.2f元",detailResponse.getPayload().getFanxian_info().getTitle(),actual_price);
                img = detailResponse.getPayload().getFanxian_info().getPics().getPHONE().replace("assets.fx.store.example","fx.store.example") + "@0o_0l_60w_90q.jpg";
                KGShare.getInstance(getContext()).shareToWXSceneTimeline(title, desc, img, url);
                dismiss();
                break;
            case R.id.tvQQ:
                // QQ and QZone get the unmodified phone picture URL and an empty description
                // literal instead of the desc field.
                img = detailResponse.getPayload().getFanxian_info().getPics().getPHONE();
                KGShare.getInstance(getContext()).shareToQQ(title,"",img,url);
                dismiss();
                break;
            case R.id.tvQZone:
                img = detailResponse.getPayload().getFanxian_info().getPics().getPHONE();
                KGShare.getInstance(getContext()).shareToQZone(title,"",img,url);

                dismiss();
                break;
            case R.id.tvCopyLink:
                // The link copied here is the same url that the share branches send.
                SystemUtil.copyStringToClipboard(getContext(),url);
                KGToast.makeText(getContext(),"成功复制商品链接到剪贴板").show();
                dismiss();
                break;
        }
    }
}
