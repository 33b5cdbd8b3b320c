/*
 * Shows a row of one-yuan sale items in the home header. bindItems rebuilds the row from the home
 * body. It sizes each item from the display width, fills in the thumbnail, title, price and a
 * status button, and pads the row to three slots with blank placeholders. A tap on an item's
 * thumbnail or button is handed, with that item's bean, to the YiYuanCallback set through
 * setCallback.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.gui.KGYiYuanButton;
import com.welrenor.app.net.body.KGGetHomeBody;
import com.welrenor.app.net.body.bean.YiyuanBean;
import com.welrenor.app.util.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class KGHeaderYiYuan extends RelativeLayout {

    YiYuanCallback callback;

    private LinearLayout container;

    /**
     * Recomputed on every bindItems call, from the current display width.
     */
    private int itemWidth;

    private WindowManager windowManager;

    public KGHeaderYiYuan(Context context) {
        super(context);
        init();
    }

    public KGHeaderYiYuan(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KGHeaderYiYuan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setCallback(YiYuanCallback callback) {
        this.callback = callback;
    }

    void init() {
        inflate(getContext(), R.layout.kg_home_header_yiyuan, this);
        this.windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        this.container = (LinearLayout) findViewById(R.id.container);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        this.findViewById(R.id.yiyuanLayout).setVisibility(visibility);
    }

    public void bindItems(KGGetHomeBody body) {
        /**
         * 计算一元拼宽度
         */
        this.itemWidth = this.windowManager.getDefaultDisplay().getWidth() / 3;
        if (body.getYiyuan().size() > 3) {
            this.itemWidth += DisplayUtils.dpToPx(getContext(), 10);
        }
        // Clears the items from any earlier bind before adding the new ones.
        container.removeAllViews();
        for (int i = 0; i < body.getYiyuan().size(); ++i) {
            YiyuanBean bean = body.getYiyuan().get(i);
            View view = View.inflate(getContext(), R.layout.kg_home_header_yiyuan_tab, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(this.itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView thumb = (ImageView) view.findViewById(R.id.thumb);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView price = (TextView) view.findViewById(R.id.price);
            KGYiYuanButton button = (KGYiYuanButton) view.findViewById(R.id.button);

            title.setText(bean.getTitle());
            // hand_price must parse as a float, or Float.valueOf throws NumberFormatException.
            price.setText(DisplayUtils.subZeroAndDot(Float.valueOf(bean.getHand_price())));
            // A "next" item shows its start-time text with the "今天 " prefix removed. Other items
            // show the stock left, or a disabled sold-out label when the stock is 0 or less.
            if (bean.getType().equals("next")) {
                button.setEnabled(true);
                button.setText(Html.fromHtml(String.format("<font>%s</font><font>开抢</font>", bean.getNext_time_desc().replace("今天 ", ""))));
            } else {
                if (bean.getStock_residue() > 0) {
                    button.setEnabled(true);
                    button.setText(Html.fromHtml(String.format("<font>仅剩%s件</font>", bean.getStock_residue())));
                } else {
                    button.setText(Html.fromHtml("<font>已抢光</font>"));
                    button.setEnabled(false);
                }
            }
            button.setProType(bean.getType());

            button.setProType(bean.getType());
            // One listener, holding this item's bean, serves both the thumbnail and the button.
            YiYuanClickListener clickListener = new YiYuanClickListener(this, bean);
            thumb.setOnClickListener(clickListener);
            button.setOnClickListener(clickListener);

            ImageLoader.getInstance().displayImage(
                    bean.getImg(),
                    new ImageViewAware(thumb, false),
                    DisplayUtils.getImageLoaderDisplayImageOptions(R.mipmap.kg_default_image));

            container.addView(view);

        }

        // Pads the row to three slots. For example, one item gets two placeholders, and three or
        // more items get none. INVISIBLE hides the thumbnail and button but keeps their space, so
        // the placeholders keep the same height.
        if (body.getYiyuan().size() < 3) {
            for (int i = 0; i < 3 - body.getYiyuan().size(); ++i) {
                View view = View.inflate(getContext(), R.layout.kg_home_header_yiyuan_tab, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(this.itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView title = (TextView) view.findViewById(R.id.title);
                KGYiYuanButton button = (KGYiYuanButton) view.findViewById(R.id.button);

                title.setTextColor(getContext().getResources().getColor(R.color.kg_text_dark));
                title.setText("下场更多");
                view.findViewById(R.id.thumbLayout).setVisibility(View.INVISIBLE);
                button.setVisibility(View.INVISIBLE);
                container.addView(view);
            }
        }

    }


    /** Told of the one-yuan item tapped. */
    public interface YiYuanCallback {
        void onYiYuanClick(YiyuanBean bean);
    }

    /** Hands the tapped item to the callback. */
    static class YiYuanClickListener implements OnClickListener {
        private final KGHeaderYiYuan owner;
        private final YiyuanBean bean;

        YiYuanClickListener(KGHeaderYiYuan owner, YiyuanBean bean) {
            this.owner = owner;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Taps before setCallback is called are dropped.
            if (owner.callback != null) {
                owner.callback.onYiYuanClick(bean);
            }
        }
    }
}
