/*
 * Builds the home header, which has three parts: a looping image banner, four flow-inlet entries
 * and a column of flow images. bindHome takes a KGGetHomeBody and decides whether the whole header
 * and each part are visible. Banner taps read the tapped banner's params as JSON and open its url.
 * The inlet listeners read the flowInlet saved by the last bindHome at the moment of the tap. Page
 * turning and position changes only take effect when there is more than one banner.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.welrenor.app.R;
import com.welrenor.app.databinding.ViewHeaderBinding;
import com.welrenor.app.gui.ResizableImageView;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.body.KGGetHomeBody;
import com.welrenor.app.net.body.bean.BannerBean;
import com.welrenor.app.net.body.bean.FlowInletBean;
import com.welrenor.app.net.body.bean.FlowInletImgBean;
import com.welrenor.app.util.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.ixlefen.framework.android.qlink.QLinkRouter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KGHeaderBanner extends RelativeLayout implements OnItemClickListener {
    private static final String TAG = KGHeaderBanner.class.getSimpleName();
    FlowInletBean flowInlet;
    /**
     * The list shown by the banner pages. onItemClick indexes into it, and bindHome refills it in
     * place.
     */
    private List<BannerBean> banners = new ArrayList<>();
    private CBViewHolderCreator bannerView;
    private ViewHeaderBinding binding;
    private WindowManager windowManager;

    public KGHeaderBanner(Context context) {
        super(context);
        initViews();
    }

    public KGHeaderBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KGHeaderBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public List<BannerBean> getBanner() {
        return banners;
    }

    private void initViews() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_header, this, true);
        binding.setLanguages(LanguageManager.getInstance(getContext()).getLanguages());

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        // The banner height is a fixed fraction of the screen width. For example, a 1080 px wide
        // screen gives (int) 253.44 = 253 px.
        layoutParams.height = (int) (windowManager.getDefaultDisplay().getWidth() * 0.23466666f);
        binding.banner.setLayoutParams(layoutParams);

        binding.banner.setCanLoop(true);
        // The first drawable marks the dots of other pages and the second marks the current page.
        binding.banner.setPageIndicator(new int[]{R.drawable.dot_bottom_normal, R.drawable.dot_bottom_selected});
        binding.banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        binding.banner.setOnItemClickListener(this);

        // Each inlet listener is created once. It reads owner.flowInlet when tapped, so it follows
        // the latest bindHome.
        binding.seckillView.setOnClickListener(new SeckillClickListener(this));
        binding.buyView.setOnClickListener(new BuyClickListener(this));
        binding.pinView.setOnClickListener(new PinClickListener(this));
        binding.newUserView.setOnClickListener(new NewUserClickListener(this));

        bannerView = new BannerHolderCreator();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The inner container is hidden or shown together with this view.
        binding.container.setVisibility(visibility);
    }

    public void setCurrentPosition(int position) {
        // With one banner or none, the position request is ignored.
        if (binding != null && banners.size() > 1) {
            binding.banner.setcurrentitem(position);
        }
    }

    /** Turns the pages every time ms while there is more than one banner. */
    public void startTurning(long time) {
        if (binding != null && banners.size() > 1) {
            binding.banner.startTurning(time);
        }
    }

    public void stopTurning() {
        // Only stops the banner when it is actually turning.
        if (binding != null && binding.banner.isTurning()) {
            binding.banner.stopTurning();
        }
    }

    public void bindHome(KGGetHomeBody body) {
        List<BannerBean> bannerList = body.getBanner();
        FlowInletBean flowInlet = body.getFlow_inlet();
        List<FlowInletImgBean> flowImages = body.getFlow_inlet_img();

        // When there are no banners and no inlet, the whole header is hidden, even if the body has
        // flow images.
        if ((bannerList == null || bannerList.size() == 0) && flowInlet == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            if (bannerList != null && bannerList.size() > 0) {
                banners.clear();
                banners.addAll(bannerList);
                binding.banner.setVisibility(View.VISIBLE);
                // Indicator dots show only with two or more banners.
                binding.banner.setPointViewVisible(banners.size() > 1);
                binding.banner.setPages(bannerView, banners);
                // A single banner is not turned. startTurning also refuses to start it while
                // banners.size() is 1.
                if (bannerList.size() == 1) {
                    if (binding.banner.isTurning()) {
                        binding.banner.stopTurning();
                    }
                }
            } else {
                // The banner is hidden, but the banners list keeps its previous entries.
                binding.banner.setVisibility(View.GONE);
            }

            if (flowInlet != null) {
                // The local flowInlet shadows the field, so it is saved here for the inlet
                // listeners to read.
                this.flowInlet = flowInlet;
                binding.setSeckill(flowInlet.getSeckill());
                binding.setBuy(flowInlet.getBuy());
                binding.setPin(flowInlet.getPin());
                binding.setNewUser(flowInlet.getNewUser());
                binding.flowInletView.setVisibility(View.VISIBLE);
            } else {
                binding.flowInletView.setVisibility(View.GONE);
            }

            // The flow images are rebuilt on every bind that has them. Otherwise the old image
            // views are removed.
            if (flowImages != null && flowImages.size() > 0) {
                binding.flowImagesContainer.setVisibility(View.VISIBLE);
                bindFlowImages(flowImages);
            } else {
                binding.flowImagesContainer.removeAllViews();
                binding.flowImagesContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Links are routed through QLinkRouter.
     */
    public void openUrl(String url) {
        QLinkRouter.getInstance().openUrl(getContext(), url);
    }

    @Override
    public void onItemClick(int position) {
        // params must hold a JSON object. Without a "url" key the tap does nothing, and a
        // JSONException is only printed.
        BannerBean item = banners.get(position);
        try {
            JSONObject params = new JSONObject(item.getParams());
            if (params.has("url")) {
                String url = params.getString("url");
                // The "app" type goes through QLinkRouter. Any other type is opened as a VIEW
                // intent on the parsed URI.
                if ("app".equals(item.getType())) {
                    QLinkRouter.getInstance().openUrl(getContext(), url);
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the container, then adds one full-width, wrap-height ResizableImageView per entry.
     * Each image is loaded through ImageLoader and opens its own link when tapped.
     */
    private void bindFlowImages(List<FlowInletImgBean> flowImages) {
        binding.flowImagesContainer.removeAllViews();
        for (FlowInletImgBean flowImage : flowImages) {
            ResizableImageView imageView = new ResizableImageView(getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getInstance().displayImage(flowImage.getImg(),
                    new ImageViewAware(imageView, false),
                    DisplayUtils.getImageLoaderDisplayImageOptions());


            imageView.setOnClickListener(new FlowImageClickListener(this, flowImage));
            binding.flowImagesContainer.addView(imageView);
        }
    }

    /** A page of the banner: the image of its BannerBean (the WanGou banner's too). */
    public static class BannerHolderCreator implements CBViewHolderCreator<Holder<BannerBean>> {
        @Override
        public Holder<BannerBean> createHolder() {
            return new Holder<BannerBean>() {
                // Each holder owns one ImageView. It is made in createView and then reloaded by
                // UpdateUI for whichever banner position the holder shows.
                private ImageView imageView;

                @Override
                public View createView(Context context) {
                    imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return imageView;
                }

                @Override
                public void UpdateUI(Context context, int position, BannerBean data) {
                    ImageLoader.getInstance().displayImage(data.getImg(), new ImageViewAware(imageView, false),
                            DisplayUtils.getImageLoaderDisplayImageOptions());
                }
            };
        }
    }

    /** Opens the link of the flow image it was made for. */
    static class FlowImageClickListener implements OnClickListener {
        final KGHeaderBanner owner;
        private final FlowInletImgBean bean;

        FlowImageClickListener(KGHeaderBanner owner, FlowInletImgBean bean) {
            this.owner = owner;
            this.bean = bean;
        }

        /**
         * The hook that the inlet subclasses override. The base version returns the scheme URL of
         * the flow image this listener was made for.
         */
        String url() {
            return bean.getSchemeurl();
        }

        @Override
        public void onClick(View v) {
            // The URL is taken only at tap time.
            owner.openUrl(url());
        }
    }

    /** Opens the link of the seckill inlet. */
    static class SeckillClickListener extends FlowImageClickListener {
        SeckillClickListener(KGHeaderBanner owner) {
            // The bean is null here, so this listener depends on its own url() override, as do the
            // other three inlet listeners.
            super(owner, null);
        }

        @Override
        String url() {
            // Reads the flow inlet saved by the latest bindHome.
            return owner.flowInlet.getSeckill().getSchemeurl();
        }
    }

    /** Opens the link of the buy inlet. */
    static class BuyClickListener extends FlowImageClickListener {
        BuyClickListener(KGHeaderBanner owner) {
            super(owner, null);
        }

        @Override
        String url() {
            return owner.flowInlet.getBuy().getSchemeurl();
        }
    }

    /** Opens the link of the pin (group-buy) inlet. */
    static class PinClickListener extends FlowImageClickListener {
        PinClickListener(KGHeaderBanner owner) {
            super(owner, null);
        }

        @Override
        String url() {
            return owner.flowInlet.getPin().getSchemeurl();
        }
    }

    /** Opens the link of the new-user inlet. */
    static class NewUserClickListener extends FlowImageClickListener {
        NewUserClickListener(KGHeaderBanner owner) {
            super(owner, null);
        }

        @Override
        String url() {
            return owner.flowInlet.getNewUser().getSchemeurl();
        }
    }
}
