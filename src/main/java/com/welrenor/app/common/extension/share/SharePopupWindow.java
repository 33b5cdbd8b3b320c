/*
 * A popup window that turns the share types listed in a ShareBean into a grid, three cells per
 * row, and runs the matching KGShareLogin share when a cell is tapped. The title, text, URL and
 * image copied from the bean at construction feed every share. Each item key decides both a cell's
 * label and icon and the action run on tap. Three optional listeners report outcomes:
 * OnShareItemClickListener learns which platform was picked, OnShareResultListener is passed
 * through to KGShareLogin for the SDK result, and KGPlatformActionListener hears not-installed,
 * close and copy events. Click handlers read these fields at tap time, so a listener set before
 * the tap is used.
 */
package com.welrenor.app.common.extension.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.welrenor.app.base.ui.view.popup.BasePopupWindow;
import com.welrenor.app.common.R;
import com.welrenor.app.model.base.bean.ShareBean;
import com.welrenor.base.util.ClipboardUtils;
import com.welrenor.base.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SharePopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Vertical container that receives one horizontal row layout per three share items.
     */
    private LinearLayout llSalePlans;

    private OnShareItemClickListener mOnShareItemClickListener;
    private KGShareLogin.OnShareResultListener mOnShareResultListener;

    /**
     * Item keys such as "session", "timeline", "sina", "weibo", "qq", "qqzone" and "copy". They
     * are held in a new list, so adding to or removing from the bean's list later does not change
     * the grid.
     */
    private List<String> mShareTypes;
    private String mTitle;
    private String mContent;
    private String mUrl;
    private String mImageURL;
    /**
     * Filled from the bean's URL, so the copy action puts the shared link on the clipboard.
     */
    private String mCopyContent;

    /**
     * Receives onNoInstall from KGShareLogin, onCancel when the popup is closed, and onComplete
     * when the link is copied.
     */
    private KGPlatformActionListener platformActionListener;


    /**
     * The content view must be set before findViewById and before loadSalePlans, which fills the
     * container found here.
     */
    public SharePopupWindow(Context context, ShareBean shareBean) {
        super(context);

        mTitle = shareBean.getTitle();
        mContent = shareBean.getContent();
        mUrl = shareBean.getUrl();
        mImageURL = shareBean.getImageURL();
        mCopyContent = shareBean.getUrl();
        mShareTypes = new ArrayList<>();
        mShareTypes.addAll(shareBean.getTypes());
        setContentView(R.layout.share_popup_view);
        llSalePlans = (LinearLayout) findViewById(R.id.llSalePlans);
        findViewById(R.id.ivClose).setOnClickListener(this);

        loadSalePlans();
    }

    /**
     * Closing reports a cancel with a null platform and action 0, so listener implementations must
     * accept a null platform.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            if (platformActionListener != null) {
                platformActionListener.onCancel(null, 0);
            }
            dismiss();
        }
    }

    /**
     * Rebuilds the grid from scratch, so it can be called again without duplicating cells.
     */
    private void loadSalePlans() {
        llSalePlans.removeAllViews();
        LinearLayout childSalePlan = null;
        // Each cell is a square one third of the screen width after 90 px is taken off. For
        // example, a 1080 px screen gives (1080 - 90) / 3 = 330 px per side.
        LinearLayout.LayoutParams childSalePlanParams = new LinearLayout.LayoutParams(
                (getScreenWidth() - 90) / 3, (getScreenWidth() - 90) / 3);

        for (int index = 0; index < mShareTypes.size(); index++) {
            final String typeBean = mShareTypes.get(index);

            // A new row starts at indices 0, 3, 6 and so on. Five types give one full row of three
            // and a second row of two.
            if (index == 0 || index % 3 == 0) {
                childSalePlan = new LinearLayout(getContext());
                childSalePlan.setOrientation(LinearLayout.HORIZONTAL);
                childSalePlan.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llSalePlans.addView(childSalePlan);
            }
            View view = View.inflate(getContext(), R.layout.share_popup_view_menu, null);
            view.setLayoutParams(childSalePlanParams);
            TextView tvShare = (TextView) view.findViewById(R.id.tvShare);
            ImageView ivShare = (ImageView) view.findViewById(R.id.ivShare);
            // Sets the cell's label and icon. Both "sina" and "weibo" map to the same Weibo cell.
            switch (typeBean) {
                case "session":
                    tvShare.setText("微信好友");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_share_weixin));
                    break;
                case "timeline":
                    tvShare.setText("朋友圈");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_share_wx_timeline));
                    break;
                case "sina":
                case "weibo":
                    tvShare.setText("新浪微博");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_share_weibo));
                    break;
                case "qq":
                    tvShare.setText("QQ好友");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_share_qq));
                    break;
                case "qqzone":
                    tvShare.setText("QQ空间");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_share_qzone));
                    break;
                case "copy":
                    tvShare.setText("复制链接");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_share_copy_link));
                    break;
                // An unknown key still adds a cell with the layout's default text and image, and
                // tapping it does nothing.
                default:
                    break;
            }

            // Each cell's handler captures its own key, so the switch below runs the action for
            // that cell only.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (typeBean) {
                        case "session": {
                            KGShareLogin.getInstance().shareToWXSceneSession(
                                    mTitle,
                                    mContent,
                                    mImageURL,
                                    mUrl,
                                    mOnShareResultListener,
                                    platformActionListener);
                            // The popup is dismissed right after the share call. If the client is
                            // missing, the toast and onNoInstall have already fired by this point.
                            dismiss();
                            if (mOnShareItemClickListener != null) {
                                mOnShareItemClickListener.onItemClick(KGShareLogin.SHARE_WX);
                            }
                        }
                        break;
                        case "timeline": {
                            KGShareLogin.getInstance().shareToWXSceneTimeline(
                                    mTitle,
                                    mContent,
                                    mImageURL,
                                    mUrl,
                                    mOnShareResultListener,
                                    platformActionListener);
                            dismiss();
                            if (mOnShareItemClickListener != null) {
                                mOnShareItemClickListener.onItemClick(KGShareLogin.SHARE_WXZONE);
                            }
                        }
                        break;
                        case "sina":
                        case "weibo": {
                            KGShareLogin.getInstance().shareToWeibo(
                                    mTitle,
                                    mContent,
                                    mImageURL,
                                    mUrl,
                                    mOnShareResultListener,
                                    platformActionListener);
                            dismiss();
                            if (mOnShareItemClickListener != null) {
                                mOnShareItemClickListener.onItemClick(KGShareLogin.SHARE_WEIBO);
                            }
                        }
                        break;
                        case "qq": {
                            KGShareLogin.getInstance().shareToQQ(
                                    mTitle,
                                    mContent,
                                    mImageURL,
                                    mUrl,
                                    mOnShareResultListener,
                                    platformActionListener);
                            dismiss();
                            if (mOnShareItemClickListener != null) {
                                mOnShareItemClickListener.onItemClick(KGShareLogin.SHARE_QQ);
                            }
                        }
                        break;
                        case "qqzone": {
                            KGShareLogin.getInstance().shareToQZone(
                                    mTitle,
                                    mContent,
                                    mImageURL,
                                    mUrl,
                                    mOnShareResultListener,
                                    platformActionListener);
                            dismiss();
                            if (mOnShareItemClickListener != null) {
                                mOnShareItemClickListener.onItemClick(KGShareLogin.SHARE_QQZONE);
                            }
                            break;
                        }
                        // Copying needs no SDK. It reports success under SHARE_LINK and calls
                        // onComplete with null arguments, and unlike the platform cases it does
                        // not call the item click listener.
                        case "copy": {
                            ClipboardUtils.copyText(mCopyContent);
                            ToastUtils.showShort("成功复制商品链接到剪贴板");
                            dismiss();
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onSuccess(KGShareLogin.SHARE_LINK);
                            }
                            if (platformActionListener != null) {
                                platformActionListener.onComplete(null, 0, null);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            });

            // childSalePlan cannot be null here, because index 0 always creates the first row.
            childSalePlan.addView(view);
        }
    }

    /**
     * Passed into KGShareLogin at tap time to receive success, failure or cancel, keyed by
     * platform type.
     */
    public void setShareResultListener(KGShareLogin.OnShareResultListener listener) {
        this.mOnShareResultListener = listener;
    }

    /**
     * Told which platform key was chosen, after the share has been started.
     */
    public void setOnShareItemListener(OnShareItemClickListener listener) {
        this.mOnShareItemClickListener = listener;
    }

    /**
     * Also passed to KGShareLogin, which calls onNoInstall on it when the target app is missing.
     */
    public void setPlatformActionListener(KGPlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public interface OnShareItemClickListener {
        void onItemClick(String type);
    }

    /**
     * Extends ShareSDK's listener with a not-installed event. This popup also reuses its onCancel
     * and onComplete for closing and copying, with null platform arguments.
     */
    public interface KGPlatformActionListener extends PlatformActionListener {
        void onNoInstall(Platform platform);
    }
}
