package me.garbevo.money.ui;

import me.garbevo.money.util.DialogUtils;

/** The avatar source chosen (0 camera, 1 album) opens the avatar page on it. */
class ImageSourceSelectCallback implements DialogUtils.ConditionSelectCallback {
    private final BaseActivity activity;
    private final String callback;

    ImageSourceSelectCallback(BaseActivity activity, String callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSelect(int index) {
        HeadImageSelectActivity.showPage(activity, index == 0 ? HeadImageSelectActivity.SOURCE_CAMERA
                : HeadImageSelectActivity.SOURCE_ALBUM, callback);
    }
}
